/*
 * A HashMap subclass, so any key the template gives is kept.
 */
package kd.bos.print.api.metedata.control.prop;

import java.util.HashMap;

/**
 * 锚点字段配置：保留模板给出的全部属性
 */
public class AnchorField extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
