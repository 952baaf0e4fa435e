/*
 * Being a HashMap, it takes any string key, with no typed fields.
 */
package kd.bos.print.api.metedata;

import java.util.HashMap;

/**
 * 工作流参数：保留模板给出的全部属性
 */
public class WFParam extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
