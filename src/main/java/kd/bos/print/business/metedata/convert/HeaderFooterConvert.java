package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.BaseControl;

/**
* 该类主要用于页眉页脚转换类
* 
* 
*/
public class HeaderFooterConvert extends AbstractMetatataConvert<BaseControl> {

	@Override
	protected BaseControl getControl() {
		// Each call returns a new BaseControl.
		return new BaseControl();
	}
}
