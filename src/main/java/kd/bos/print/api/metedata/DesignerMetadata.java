/*
 * Holds a converter's result for one language: the flat designer map, and the full multi-language
 * value of each property.
 */
package kd.bos.print.api.metedata;

import java.util.Map;

/**
 * 设计器数据：按语言展开的元数据，以及各属性完整的多语言值（键为"id.属性名"）
 */
public class DesignerMetadata {

    /**
     * Null until setMetadata is called.
     */
    private Map<String, Object> metadata;

    private Map<String, LocaleValue<?>> localeValueMap;

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public Map<String, LocaleValue<?>> getLocaleValueMap() {
        return localeValueMap;
    }

    public void setLocaleValueMap(Map<String, LocaleValue<?>> localeValueMap) {
        this.localeValueMap = localeValueMap;
    }
}
