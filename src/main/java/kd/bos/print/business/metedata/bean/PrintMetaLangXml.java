package kd.bos.print.business.metedata.bean;

/**
 * 模板导入导出的多语言数据，不写入 XML
 */
public class PrintMetaLangXml {
}
