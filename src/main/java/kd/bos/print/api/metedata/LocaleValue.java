package kd.bos.print.api.metedata;

import java.util.HashMap;

import kd.bos.print.api.PrintContext;

/**
 * 多语言值：语言id到值的映射
 * <p>
 * A map of language id to value, written to JSON as a plain object. A value for no particular
 * language is kept under the key DEFAULT_KEY, so it survives JSON and a new parse. The default
 * language is not part of the map.
 */
public class LocaleValue<T> extends HashMap<String, T> {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the value that holds for no particular language.
     */
    public static final String DEFAULT_KEY = "default";

    private String defaultLang;

    public LocaleValue() {
    }

    /**
     * A value for no particular language.
     */
    public LocaleValue(T value) {
        put(DEFAULT_KEY, value);
    }

    public LocaleValue(String lang, T value, String defaultLang) {
        put(lang, value);
        this.defaultLang = defaultLang;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    /**
     * The value for PrintContext's language, else the default language's, else the language-free one.
     */
    public T getLocaleValue() {
        String lang = PrintContext.get().getLang();
        T value = lang == null ? null : get(lang);
        return value != null ? value : getDefaultValue();
    }

    /**
     * The same as getLocaleValue, else any value this holds.
     */
    public T getValueIfPresent() {
        T value = getLocaleValue();
        if (value == null) {
            value = values().stream().filter(v -> v != null).findFirst().orElse(null);
        }
        return value;
    }

    /**
     * The default language's value, else the language-free one.
     */
    public T getDefaultValue() {
        T value = defaultLang == null ? null : get(defaultLang);
        return value != null ? value : get(DEFAULT_KEY);
    }

    /**
     * A single value becomes the language-free default too.
     */
    public void putDefault() {
        if (size() == 1) {
            put(DEFAULT_KEY, values().iterator().next());
        }
    }
}
