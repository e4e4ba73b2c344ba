/*
 * Holds one record whose type and data strings are set at construction, while ids, times, place,
 * sort, status and the matching "_format" strings are filled in later through setters. Every
 * accessor reads or writes its own field directly and nothing else. No method converts between a
 * numeric field and its "_format" string, so each pair of fields is kept in step only by whoever
 * sets them.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class FunctionModel implements Serializable {
    /**
     * Integer wrappers rather than int, so a value that was never set stays null, and unboxing the
     * getter result into an int then throws NullPointerException.
     */
    private Integer create_time;
    /**
     * Stored separately from create_time, so setting one leaves the other unchanged.
     */
    private String create_time_format;
    private String data;
    private Integer id;
    private String image_format;
    private Integer image_id;
    private Integer place;
    private String place_format;
    private Integer sort;
    private Integer status;
    private String title;
    private String type;
    private String type_format;
    private Integer update_mid;
    private Integer update_time;
    private String update_time_format;
    private String update_username;

    /**
     * This is the only constructor, so Java adds no no-argument one and every instance starts with
     * type and data given; all other fields begin as null.
     */
    public FunctionModel(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public Integer getCreate_time() {
        return this.create_time;
    }

    public String getCreate_time_format() {
        return this.create_time_format;
    }

    public String getData() {
        return this.data;
    }

    public Integer getId() {
        return this.id;
    }

    public String getImage_format() {
        return this.image_format;
    }

    public Integer getImage_id() {
        return this.image_id;
    }

    public Integer getPlace() {
        return this.place;
    }

    public String getPlace_format() {
        return this.place_format;
    }

    public Integer getSort() {
        return this.sort;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getType_format() {
        return this.type_format;
    }

    public Integer getUpdate_mid() {
        return this.update_mid;
    }

    public Integer getUpdate_time() {
        return this.update_time;
    }

    public String getUpdate_time_format() {
        return this.update_time_format;
    }

    public String getUpdate_username() {
        return this.update_username;
    }

    public void setCreate_time(Integer create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    /**
     * Replaces the data value given to the constructor; type can be changed the same way through
     * setType.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage_format(String image_format) {
        this.image_format = image_format;
    }

    public void setImage_id(Integer image_id) {
        this.image_id = image_id;
    }

    public void setPlace(Integer place) {
        this.place = place;
    }

    public void setPlace_format(String place_format) {
        this.place_format = place_format;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
    }

    public void setUpdate_mid(Integer update_mid) {
        this.update_mid = update_mid;
    }

    public void setUpdate_time(Integer update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_time_format(String update_time_format) {
        this.update_time_format = update_time_format;
    }

    public void setUpdate_username(String update_username) {
        this.update_username = update_username;
    }
}
