package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.Text;

/**
* 该类主要用于富文本转换类，使用文本控件
* 
* 
*/
public class RichTextConvert extends AbstractMetatataConvert<Text> {

	@Override
	protected Text getControl() {
		// Each call returns a new Text.
		return new Text();
	}
}
