package kd.bos.print.business.metedata;

/**
 * 多语言布局，取自 Paper.langLayout
 */
public enum LangLayout {

    /**
     * 0, the default: all languages share one layout.
     */
    LayoutUnify,

    /**
     * 1: each language keeps its own layout.
     */
    LayoutIsolate;

    public static LangLayout getInstance(int langLayout) {
        return langLayout == 1 ? LayoutIsolate : LayoutUnify;
    }
}
