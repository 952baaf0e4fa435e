package kd.bos.print.api.metedata.control;

import kd.bos.print.api.metedata.LocaleValue;

/**
 * 控件基类
 * <p>
 * Every control has an id, a type naming its converter, the id of its parent and a name per
 * language. Converters read and write each field through its getter and setter, so a control
 * class declares no static field.
 */
public class Control {

    private String id;

    private String type;

    private String parentId;

    private LocaleValue<String> name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public LocaleValue<String> getName() {
        return name;
    }

    public void setName(LocaleValue<String> name) {
        this.name = name;
    }
}
