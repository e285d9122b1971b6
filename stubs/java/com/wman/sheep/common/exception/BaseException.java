// Stand-in for the private framework com.wman.sheep (exception).
package com.wman.sheep.common.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
