package com.belvalia.ptrider.model;

import java.util.HashMap;
import java.util.Map;

/**
 *  基础返回
 */

public class BaseModel {
    /**
     * 返回的状态
     */
    public Boolean resultstutas=false;

    /**
     * 返回的消息
     */
    public String resultmessage = "resultmessage字段为空";
    /**
     * 返回对象类
     */
    public Map result  = new HashMap();

}
