/*
 * Any padding key the template gives is kept as a map entry.
 */
package kd.bos.print.api.metedata.control.prop;

import java.util.HashMap;

/**
 * 内边距：保留模板给出的全部属性
 */
public class Padding extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
