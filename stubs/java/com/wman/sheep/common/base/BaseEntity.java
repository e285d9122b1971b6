// Stand-in for the private framework com.wman.sheep (base entity): the status and msg of every JSON answer.
package com.wman.sheep.common.base;

public class BaseEntity {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
