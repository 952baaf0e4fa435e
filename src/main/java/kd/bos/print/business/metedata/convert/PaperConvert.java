package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.Paper;

/**
* 该类主要用于纸张转换类
* 
* 
*/
public class PaperConvert extends AbstractMetatataConvert<Paper> {

	@Override
	protected Paper getControl() {
		// Each call returns a new Paper.
		return new Paper();
	}
}
