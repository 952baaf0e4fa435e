/*
 * Base bean for positioned print controls: x, y, width and height, each a LocaleValue of Number,
 * plus hidden, printAtPage and hideMove flags. Getters and setters hand over the stored references
 * directly, with no copying, defaulting or validation.
 */
package kd.bos.print.api.metedata.control;

import kd.bos.print.api.metedata.LocaleValue;

public class BaseControl extends Control {

    /**
     * The four geometry fields set langIsolate = false, overriding the attribute's default of
     * true, so code that reads ControlField treats position and size as not isolated per language.
     */
    @ControlField(langIsolate = false)
    private LocaleValue<Number> width;

    @ControlField(langIsolate = false)
    private LocaleValue<Number> height;

    @ControlField(langIsolate = false)
    private LocaleValue<Number> x;

    @ControlField(langIsolate = false)
    private LocaleValue<Number> y;

    /**
     * hidden and hideMove are independent booleans that both start false; printAtPage is kept as
     * an uninterpreted string.
     */
    private boolean hidden;

    private String printAtPage;
    
    private boolean hideMove;
    

    public BaseControl() {

    }

    public boolean isHideMove() {
		return hideMove;
	}

	public void setHideMove(boolean hideMove) {
		this.hideMove = hideMove;
	}

	public LocaleValue<Number> getWidth() {
        return width;
    }

    public void setWidth(LocaleValue<Number> width) {
        this.width = width;
    }

    public LocaleValue<Number> getHeight() {
        return height;
    }

    public void setHeight(LocaleValue<Number> height) {
        this.height = height;
    }

    public LocaleValue<Number> getX() {
        return x;
    }

    public void setX(LocaleValue<Number> x) {
        this.x = x;
    }

    public LocaleValue<Number> getY() {
        return y;
    }

    public void setY(LocaleValue<Number> y) {
        this.y = y;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getPrintAtPage() {
        return printAtPage;
    }

    public void setPrintAtPage(String printAtPage) {
        this.printAtPage = printAtPage;
    }
}
