package kd.bos.print.api.metedata.control.prop;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import kd.bos.print.api.metedata.LocaleValue;

/**
 * 边框：保留模板给出的全部属性
 */
public class Border extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /**
     * One border, from its map form.
     */
    public static Object toObject(Object obj) {
        return obj == null ? null : JSONObject.parseObject(JSONObject.toJSONString(obj), Border.class);
    }

    /**
     * A map of language id to border becomes a LocaleValue of borders.
     */
    public static LocaleValue<Border> toLocalObject(Object obj) {
        LocaleValue<Border> localeValue = new LocaleValue<>();
        if (obj instanceof Map) {
            ((Map<?, ?>) obj).forEach((lang, border) -> localeValue.put(String.valueOf(lang), (Border) toObject(border)));
        }
        return localeValue;
    }
}
