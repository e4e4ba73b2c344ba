/*
 * Carries a response as a status code, a message and a typed payload, filled through setters and
 * read back through getters; isSuccess judges only the code.
 */
package network.result;

public class ApiResult2<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Any other code, including the default 0 of a result whose code was never set, reports
     * failure.
     */
    public boolean isSuccess() {
        // 后台错误码为 200 通过成功
        if (code == 200) {
            return true;
        }
        return false;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
