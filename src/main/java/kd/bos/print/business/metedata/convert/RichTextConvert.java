package kd.bos.print.business.metedata.convert;

/**
* 该类主要用于富文本转换类，富文本使用文本控件
* 
* 
*/
public class RichTextConvert extends TextConvert {
}
