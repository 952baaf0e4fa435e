/*
 * Loads print templates from storage and converts them between stored JSON, PrintMetadata objects
 * and designer metadata. getMetadata reads the main template record and parses its JSON through
 * parseMetadata. It then gathers per-locale JSON maps and names and folds them in with
 * mergeLocaleDataMap. The other public methods each build a fresh PrintMetadataProxy named
 * "PrintMetadata" and delegate to it, and several first set the language on the shared
 * PrintContext. toDesignerMetadata first runs handleMetadata, which changes grid heights and
 * sub-grid positions on the template in place before conversion.
 */
package kd.bos.print.api.metedata;

import com.alibaba.fastjson.JSONObject;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlParameter;
import kd.bos.print.api.PrintContext;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGrid;
import kd.bos.print.api.metedata.control.grid.datagrid.SubDataGrid;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridRow;
import kd.bos.print.business.metedata.bean.AbstractDesignMetadataL;
import kd.bos.print.business.metedata.bean.DesignMetadata;
import kd.bos.print.business.metedata.bean.DesignMetadataL;
import kd.bos.print.business.metedata.convert.PrintMetadataProxy;

public class MetadataUtil {

    /**
     * Returns null when the stored template JSON is blank. Otherwise every locale row for the
     * template adds its name, and also its JSON map when that data is non-blank.
     */
    public static PrintMetadata getMetadata(String tplId){
        DesignMetadata designMetadata = BusinessDataReader.read(tplId, OrmUtils.getDataEntityType(DesignMetadata.class),false);
        String metaData = designMetadata.getData();
        if (StringUtils.isBlank(metaData)) {
            return null;
        }
        PrintMetadata printMetadata = MetadataUtil.parseMetadata(metaData);
        String version = designMetadata.getVersion();
        // The stored record's version replaces the parsed one only when both are non-null and the
        // stored one sorts higher under String.compareTo, which compares character by character,
        // so "2.1" beats "2.0".
        if(version != null && printMetadata.getVersion() != null && version.compareTo(printMetadata.getVersion()) > 0){
            printMetadata.setVersion(version);
        }
        Object[] metaL = BusinessDataReader.load(new String[]{tplId}, OrmUtils.getDataEntityType(DesignMetadataL.class));
                
        Map<String, Map<String,Object>> localeDataMap = new HashMap<>(metaL.length);
        LocaleValue<String> name = printMetadata.getName();
        // The template name is created when absent so that locale names can be added to it below.
        if(name == null){
         name = new LocaleValue<>();
         printMetadata.setName(name);
        }
        for (Object localeRecord : metaL) {
        	AbstractDesignMetadataL designMetadataL = (AbstractDesignMetadataL)localeRecord;
            String data;
            if (StringUtils.isNotBlank(data = designMetadataL.getData())) {
                Map<String, Object> value = SerializationUtils.fromJsonString(data, Map.class);
                localeDataMap.put(designMetadataL.getLocaleId(), value);
            }
            // The name is recorded for every locale row, even when its data is blank and no map
            // entry was made.
            name.put(designMetadataL.getLocaleId(), designMetadataL.getName());
        }

        mergeLocaleDataMap(printMetadata, localeDataMap);
        return printMetadata;
    }

    /**
     * Same flow as the single-argument form, but the locale rows come from a direct query on
     * t_svc_printmeta_l filtered by both template id and the given language, so only that locale
     * is merged.
     */
    public static PrintMetadata getMetadata(String tplId,String lang){
        DesignMetadata designMetadata = BusinessDataReader.read(tplId, OrmUtils.getDataEntityType(DesignMetadata.class),false);
        String metaData = designMetadata.getData();
        if (StringUtils.isBlank(metaData)) {
            return null;
        }
        PrintMetadata printMetadata = MetadataUtil.parseMetadata(metaData);
        String version = designMetadata.getVersion();
        if(version != null && printMetadata.getVersion() != null && version.compareTo(printMetadata.getVersion()) > 0){
            printMetadata.setVersion(version);
        }
        Object[] metaL = BusinessDataReader.load(new String[]{tplId}, OrmUtils.getDataEntityType(DesignMetadataL.class));
        String select = String.format("select flocaleid,fdata,fname from %s where fid=? and flocaleid=?", "t_svc_printmeta_l");
        SqlParameter[] parameters = new SqlParameter[2];
        parameters[0] = new SqlParameter("fid", Types.VARCHAR,tplId);
        parameters[1] = new SqlParameter("flocaleid",Types.VARCHAR,lang);
        Map<String, Map<String,Object>> localeDataMap = new HashMap<>(metaL.length);
        LocaleValue<String> name = printMetadata.getName();
        if(name == null){
            name = new LocaleValue<>();
            printMetadata.setName(name);
        }
        // The lambda needs an effectively final reference, and name may be reassigned above, hence
        // this copy.
        final LocaleValue<String> finalName = name;
        DB.query(DBRoute.basedata,select,parameters, rs -> {
            while (rs.next()) {
                String data;
                // Columns are read by position, matching the select list: 1 is flocaleid, 2 is
                // fdata, 3 is fname.
                if (StringUtils.isNotBlank(data = rs.getString(2))) {
                    Map<String, Object> value = SerializationUtils.fromJsonString(data, Map.class);
                    localeDataMap.put(rs.getString(1), value);
                }
                finalName.put(rs.getString(1), rs.getString(3));
            }
            return null;
        });
        mergeLocaleDataMap(printMetadata, localeDataMap);
        return printMetadata;
    }


    /**
     * Sets the context language before parsing, and the Map overload sets it again, so the proxy
     * conversion runs with lang in the context.
     */
    public static PrintMetadata parseMetadata(String str, String lang){
        PrintContext.get().setLang(lang);
        Map metadataMap = JSONObject.parseObject(str, Map.class);
        return parseMetadata(metadataMap,lang);
    }

    /**
     * Passes a null language, and that null is also written into PrintContext.
     */
    public static PrintMetadata parseMetadata(String str){
        return parseMetadata(str,null);
    }

    public static PrintMetadata parseMetadata(Map metadataMap, String lang){
        PrintContext.get().setLang(lang);
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        return proxy.convert(metadataMap,lang);
    }

    /***
     * 合并模板数据
     * @param printMetadata 模板对象
     * @param localeValueMap 语言包map
     * @param lang 语言
     * @return
     */
    public static Map<String,LocaleValue> mergeMetedata(PrintMetadata printMetadata, Map<String,Map<String,Object>> localeValueMap, String lang){
        // The language is set on the context before the proxy merges, unlike mergeBuildDataMap
        // below, which leaves the context as it is.
        PrintContext.get().setLang(lang);
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        return proxy.mergeMetedata(printMetadata,localeValueMap,lang);
    }
    
    /***
     * 合并lan,json 数据
     * @param printMetadata
     * @param localeValueMap
     * @param lang
     * @return
     */
    public static Tuple<Map<String,String> ,Map<String,LocaleValue>> mergeBuildDataMap(PrintMetadata printMetadata, Map<String,Map<String,Object>> localeValueMap, String lang){
        
        // No context language is set here; the proxy receives lang only as an argument.
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        return proxy.mergeBuildDataMap(printMetadata,localeValueMap,lang);
    }
    
    /***
     * 获取多语Map 数据
     * @param printMetadata
     * @param key2LocaleValueMap
     * @param langArr
     * @param defaultLang
     * @return
     */
    public static Map<String, String> buildLocaleDataMap(PrintMetadata printMetadata,Map<String,Map<String,Object>> key2LocaleValueMap ,String[] langArr, String defaultLang){
        
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        return proxy.buildLocalDataMap(printMetadata,key2LocaleValueMap,langArr,defaultLang);
    }

    /**
     * Applies the locale-to-JSON-map entries, such as those gathered by getMetadata, onto the
     * template in place; nothing is returned.
     */
    public static void mergeLocaleDataMap(PrintMetadata metadata,Map<String,Map<String,Object>> localeDataMap){
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        proxy.mergeLocaleDataMap(metadata,localeDataMap);
    }



    /**
     * handleMetadata must run before the proxy conversion because it writes grid heights and
     * sub-grid coordinates into the template, so the converted result reflects them.
     */
    public static DesignerMetadata toDesignerMetadata(PrintMetadata printMetadata,  String lang) {
        PrintContext.get().setLang(lang);
        // 处理子表数据
        handleMetadata(printMetadata,lang);
        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        DesignerMetadata meta = proxy.toDesignerMetadata(printMetadata,lang);
        // The proxy's output is expected to hold a paper map, which is tagged here with the
        // language used for the conversion.
        Map paper = (Map) meta.getMetadata().get("paper");
        paper.put("language",lang);
        return meta;
    }

    /***
     * 打印数据处理
     * @param metadata 模板对象
     * @param lang 语言
     */
    private static void handleMetadata(PrintMetadata metadata, String lang) {
        PrintContext.get().setLang(lang);
        List<List<Control>> pages = metadata.getPages();

        // Grids are indexed by id across all pages, a later grid with the same id replacing an
        // earlier one, and layout rows are grouped under their parent id.
        Map<String,DataGrid> gridMap= new HashMap<>();
        Map<String,List<Control>> gridRowMap = new HashMap<>();
        for (List<Control> controls : pages) {
            for (Control control : controls) {
                if(control instanceof DataGrid){
                    gridMap.put(control.getId(), (DataGrid) control);
                }else if(control instanceof LayoutGridRow){
                    List<Control> gridRowList = gridRowMap.get(control.getParentId());
                    if(gridRowList == null){
                        gridRowList = new ArrayList<>();
                        gridRowMap.put(control.getParentId(),gridRowList);
                    }
                    gridRowList.add(control);
                }
            }
        }

        Collection<DataGrid> gridList = gridMap.values();
        for (DataGrid dataGrid : gridList) {
            boolean fixedRowAtPage = dataGrid.isFixedRowAtPage();
            float fixedRowCount = dataGrid.getFixedRowCount();
            List<Control> gridRowList = gridRowMap.get(dataGrid.getId());
            // Height is the sum of row heights; when rows are fixed per page, each Detail row
            // counts fixedRowCount times. Example: header 20, one Detail row of 10, footer 15 and
            // a fixed count of 5 give 20 + 50 + 15 = 85.
            float gridHeight = 0;
            for (Control control : gridRowList) {
                LayoutGridRow gridRow = (LayoutGridRow)control;
                LocaleValue<Number> rowHeight = gridRow.getRowHeight();
                float rowH = rowHeight.getLocaleValue().floatValue();
                if(fixedRowAtPage && "Detail".equals(gridRow.getRowType())){
                    gridHeight+=fixedRowCount*rowH;
                }else{
                    gridHeight+=rowH;
                }
            }
            // Only the entry for lang is replaced; other locales keep their heights.
            dataGrid.getHeight().put(lang, gridHeight);
        }

        // Runs after every height is computed, so a sub-grid placed below its parent uses the
        // parent's newly computed height.
        for (Control grid : gridList) {
            if(grid instanceof SubDataGrid){
                SubDataGrid subDataGrid = (SubDataGrid) grid;
                DataGrid dataGrid = gridMap.get(subDataGrid.getParentGridId());
                String direction = subDataGrid.getSubGridDirection();
                // Nothing is moved when the parent grid is not found or the sub-grid lacks an X or
                // Y value.
                if(dataGrid != null && subDataGrid.getY() != null && subDataGrid.getX() != null){
                    // "right" copies the parent's Y for all locales and sets X to parent X plus
                    // width, e.g. 10 + 100 = 110. Any other direction, null included, copies X and
                    // places the sub-grid below the parent.
                    if("right".equals(direction)){
                        subDataGrid.getY().putAll(dataGrid.getY());
                        subDataGrid.getX().put(lang, dataGrid.getX().getLocaleValue().floatValue() + dataGrid.getWidth().getLocaleValue().floatValue());
                    }else{
                        subDataGrid.getX().putAll(dataGrid.getX());
                        subDataGrid.getY().put(lang,dataGrid.getY().getLocaleValue().floatValue() + dataGrid.getHeight().getLocaleValue().floatValue());
                    }
                }
            }
        }

    }


}
