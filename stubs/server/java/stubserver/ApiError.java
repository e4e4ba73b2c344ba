// Stand-in of the app's backend server (the real one can't be had): an answer with a code other than 200.
package stubserver;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
