package kd.bos.print.api;

/**
 * The current thread's print context: the language that LocaleValue.getLocaleValue() follows.
 */
public class PrintContext {

    private static final ThreadLocal<PrintContext> CONTEXT = ThreadLocal.withInitial(PrintContext::new);

    private String lang;

    public static PrintContext get() {
        return CONTEXT.get();
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
