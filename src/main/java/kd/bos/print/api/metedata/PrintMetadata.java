/*
 * Carries a whole print template: entity and form ids, version, business app, data source
 * settings, plugins, paper, pages of controls and workflow parameters. It extends Control, so it
 * also has Control's members, such as the locale-aware name that MetadataUtil fills from
 * per-locale rows. The @ControlField annotations on paper, pages and wfParam tell the metadata
 * conversion how to treat those fields, and the rest are plain properties with getters and
 * setters. toString renders the object as JSON through SerializeUtils.
 */
package kd.bos.print.api.metedata;

import java.util.List;

import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.Paper;
import kd.bos.print.api.utils.SerializeUtils;
import kd.sdk.annotation.SdkPublic;

/***
 *  打印元数据信息
 */
@SdkPublic
public class PrintMetadata extends Control {

    private String entityId;

    /***
     *  主表key
     */
    private String formId;

    /***
     * 元数据version
     */
    private String version;

    private String bizType;

    /**
     * 模板所在的BizAppId
     */
    private String bizappId;

    /**
     * 基于的 打印模板id
     */
    private String stplId;

    /***
     * 数据类型
     */
    private String refDs;

    /***
     * 自定义数据类型
     */
    private String customDs;

    /***
     * 插件
     */
    private String plugins;

    /***
     * 平台原始设计语言
     */
    private String oriLang = "zh_CN";

    /***
     * 纸张大小
     */
    @ControlField(type = ControlField.Type.CONTROL)
    private Paper paper;

    /***
     * 打印元数据，多页
     */
    @ControlField(type = ControlField.Type.CHILDS)
    private List<List<Control>> pages;

    /***
     * 工作流参数
     */
    @ControlField(type = ControlField.Type.OBJECT,target = WFParam.class)
    private WFParam wfParam;


    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getBizappId() {
        return bizappId;
    }

    public void setBizappId(String bizappId) {
        this.bizappId = bizappId;
    }

    public String getRefDs() {
        return refDs;
    }

    public void setRefDs(String refDs) {
        this.refDs = refDs;
    }

    public String getCustomDs() {
        return customDs;
    }

    public void setCustomDs(String customDs) {
        this.customDs = customDs;
    }

    /**
     * Each inner list is one page's controls. MetadataUtil.handleMetadata walks all of them, so
     * this must be non-null when that runs.
     */
    public List<List<Control>> getPages() {
        return pages;
    }

    public void setPages(List<List<Control>> pages) {
        this.pages = pages;
    }

    /**
     * Paper is annotated as a single control for conversion, whereas pages is treated as lists of
     * child controls.
     */
    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public String getPlugins() {
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    /**
     * Serializes the full object to JSON, so logging an instance emits the whole template, pages
     * included.
     */
    @Override
    public String toString() {
        return SerializeUtils.toJsonString(this);
    }



    public String getStplId() {
        return stplId;
    }

    public void setStplId(String stplId) {
        this.stplId = stplId;
    }

    public WFParam getWfParam() {
        return wfParam;
    }

    public void setWfParam(WFParam wfParam) {
        this.wfParam = wfParam;
    }

    /**
     * MetadataUtil.getMetadata may overwrite this with the stored record's version when that one
     * sorts higher as a string.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Defaults to zh_CN until set.
     */
    public String getOriLang() {
        return oriLang;
    }

    public void setOriLang(String oriLang) {
        this.oriLang = oriLang;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
