package kd.bos.print.business.metedata.bean;

/**
 * 模板导入导出的 XML 数据
 */
public interface IPrintBaseXml {
}
