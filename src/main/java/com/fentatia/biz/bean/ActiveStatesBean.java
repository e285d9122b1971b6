/*
 * Wraps one status string and, unlike its sibling beans, extends no base class.
 */
package com.fentatia.biz.bean;

/**
 * 活动状态修改的结果，status 为 "success" 时成功。
 */
public class ActiveStatesBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
