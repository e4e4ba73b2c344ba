/*
 * Holds one entry of the series lists in HealthMainDataModel, such as bloodSugarList, as an int
 * progress, a nullable Integer type and a float value; unset primitives read as 0.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class HealthShowHomeDataListVo implements Serializable {
  private  int progress;//进度
  private Integer type;//类型
  private float value;//值

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
