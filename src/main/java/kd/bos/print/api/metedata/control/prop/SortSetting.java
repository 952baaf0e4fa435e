/*
 * Describes one sort rule for a grid: data source, bound field, display name, per-language display
 * name and order. The static toObject turns a loosely typed value into a list of these rules. It
 * writes the value to a JSON string with fastjson, then reads it back with SerializationUtils. It
 * then fills each rule's per-language name for the current request language.
 */
package kd.bos.print.api.metedata.control.prop;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.ControlField;

public class SortSetting implements Serializable {
    private String dataSource;
    private String bindField;
    private String bindName;
    @JsonIgnore
    @ControlField(langConvert = true)
    private LocaleValue<String> bindNameL;
    private String orderBy;

    /**
     * Returns null for null input; otherwise returns the parsed list, declared as Object.
     */
    public static Object toObject(Object obj) {
        if (obj == null) {
            return null;
        }
        // The JSON round trip lets any shape that serializes to a JSON array of sort objects
        // become a typed list.
        String str = JSONObject.toJSONString(obj);
        List<SortSetting> sortSettings = SerializationUtils.fromJsonStringToList(str, SortSetting.class);
        if (sortSettings != null) {
            for (SortSetting sortSetting : sortSettings) {
                String bindName = sortSetting.getBindName();
                // Entries without a bindName keep bindNameL unset.
                if (bindName == null) {
                    continue;
                }
                LocaleValue<String> bindNameL = new LocaleValue<>();
                // Only one entry is added, keyed by the current request's language, so a
                // RequestContext must be present on the calling thread.
                bindNameL.put(RequestContext.get().getLang().toString(), bindName);
                sortSetting.setBindNameL(bindNameL);
            }
        }
        return sortSettings;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getBindField() {
        return this.bindField;
    }

    public void setBindField(String bindField) {
        this.bindField = bindField;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getBindName() {
        return this.bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public LocaleValue<String> getBindNameL() {
        return this.bindNameL;
    }

    public void setBindNameL(LocaleValue<String> bindNameL) {
        this.bindNameL = bindNameL;
    }
}
