/*
 * Stand-in for the platform's exception: its message is the error code's pattern filled with args.
 */
package kd.bos.exception;

public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(args == null ? errorCode.getMessage() : String.format(errorCode.getMessage(), args), cause);
    }

    protected KDException(String message) {
        super(message);
    }
}
