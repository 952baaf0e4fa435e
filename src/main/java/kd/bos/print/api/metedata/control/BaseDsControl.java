/*
 * Adds data binding to BaseControl: a bound field name, a localised bind text, a data source with
 * its type string, and a list of formula data. Barcode, QRCode, Image and Text inherit these
 * fields from here, and the class itself only stores them.
 */
package kd.bos.print.api.metedata.control;

import java.util.List;

import kd.bos.print.api.metedata.LocaleValue;

public class BaseDsControl extends BaseControl {

    private String bindField;

    /**
     * bindText sets langConvert = true, so it is flagged for per-language value replacement, not
     * just isolation.
     */
    @ControlField(langConvert = true)
    private LocaleValue<String> bindText;
    
    private String dataSource;
    
    private String dsType;
    
    /**
     * formulaData is tagged FORMULA with formulaName "formulaName"; its elements are typed Object,
     * so nothing here constrains what the list holds.
     */
    @ControlField(type = ControlField.Type.FORMULA, formulaName = "formulaName")
    private List<Object> formulaData;
    
    

    public String getBindField() {
        return bindField;
    }

    public void setBindField(String bindField) {
        this.bindField = bindField;
    }

    public LocaleValue<String> getBindText() {
        return bindText;
    }

    public void setBindText(LocaleValue<String> bindText) {
        this.bindText = bindText;
    }
    
    public List<Object> getFormulaData() {
		return formulaData;
	}

	public void setFormulaData(List<Object> formulaData) {
		this.formulaData = formulaData;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public String getDsType() {
		return dsType;
	}

	public void setDsType(String dsType) {
		this.dsType = dsType;
	}
    
}
