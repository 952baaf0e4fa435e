/*
 * Records print-related operation log entries through the platform log service. Each addLog
 * overload gathers an app id, entity id, operation key and name, keyword and an optional
 * multilingual description. It then hands them to the private buildLogInfo, which fills an
 * OpLogAppInfo from the current RequestContext and resolves the business app id through getAppId.
 * The addLog and addOpLog paths catch any exception and only write it as a warning, so logging
 * never interrupts printing. addOpLog first asks every print service facade, via cancelOpLog,
 * whether logging is suppressed; if so, the log parameter goes to their beforeDoOperationLog hooks
 * instead.
 */
package kd.bos.print.business.utils;

import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.devportal.api.BizAppService;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;
import kd.bos.list.IListView;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.log.api.OpLogAppInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.print.api.facade.IPrintServiceFacade;
import kd.bos.print.api.facade.PrtFacadeFactory;
import kd.bos.print.api.facade.param.PrintLogParam;
import kd.bos.service.ServiceFactory;

public class PrintOpLogUtils {

    /**
     * 操作日志
     */
    private static ILogService logService = ServiceFactory.getService(ILogService.class);

    private static Log log = LogFactory.getLog(PrintOpLogUtils.class);

    public static void addLog(String appId,String entityId,String clientType,
        String opKey,String opName,String keyWord){
        try{
            // Passes a null description, so no operation description is set on the entry.
            logService.addLog(buildLogInfo(appId, entityId, clientType, opKey,
                opName, keyWord, null));
        }catch (Exception e){
            log.warn(e);
        }

    }

    public static void addLog(String appId,String entityId,String clientType,
        String opKey,String keyWord){
        // Uses an empty operation name, so only the operation key identifies the action.
        addLog(appId, entityId, clientType, opKey, "", keyWord);
    }

    public static void addLog(String appId,String entityId,
        String clientType,String keyWord,PrintOpLogMsgEnum printOpLogMsgEnum){
        try{
            // Takes the operation name from getOpName here, while the overloads without a client
            // type use getOpNameM().getDescription().
            logService.addLog(buildLogInfo(appId, entityId, clientType,
                printOpLogMsgEnum.getOpKey(),printOpLogMsgEnum.getOpName(), keyWord, printOpLogMsgEnum.getDescriptionM()));
        } catch (Exception e){
            log.warn(e);
        }
    }

    public static void addLog(String appId,String entityId,
        String keyWord,PrintOpLogMsgEnum printOpLogMsgEnum){
        try{
            // Client type is not passed in, so the private buildLogInfo reads it from
            // RequestContext.
            logService.addLog(buildLogInfo(appId, entityId,
                printOpLogMsgEnum.getOpKey(),printOpLogMsgEnum.getOpNameM().getDescription(), keyWord, printOpLogMsgEnum.getDescriptionM()));
        } catch (Exception e){
            log.warn(e);
        }
    }

    public static void addLog(IFormView view,String keyWord,PrintOpLogMsgEnum printOpLogMsgEnum){
        try{
            String appId = view.getFormShowParameter().getAppId();

            String entityId = view.getEntityId();
            // List views log against the bill form they list rather than the list's own entity id.
            if (view instanceof IListView) {
                entityId = ((IListView)view).getBillFormId();
            }

            logService.addLog(buildLogInfo(appId, entityId,
                printOpLogMsgEnum.getOpKey(),printOpLogMsgEnum.getOpNameM().getDescription(), keyWord, printOpLogMsgEnum.getDescriptionM()));
        } catch (Exception e){
            log.warn(e);
        }
    }

    /**
     * 多条记录打日志使用<br/>
     * 单条记录请使用addLog(IFormView view,String keyWord,PrintOpLogMsgEnum printOpLogMsgEnum)
     */
    public static void addLog(IFormView view,ListSelectedRowCollection listSelectedRows,
        PrintOpLogMsgEnum printOpLogMsgEnum){
        // Writes one entry per selected row, keyed by the row number; each entry fails
        // independently because the called overload catches its own exceptions.
        for(ListSelectedRow listSelectedRow : listSelectedRows){
            addLog(view, listSelectedRow.getNumber(), printOpLogMsgEnum);
        }
    }

    /**
     * 新增操作日志<br/>
     * 取消日志记录时交由 {@link PrtFacadeFactory#getAllPrtServiceFacades()}的beforeDoOperationLog方法处理<br/>
     * PrintLogParam为封装的日志参数对象<br/>
     */
    public static void addOpLog(PrintLogParam logParam,AppLogInfo appLogInfo){
        try{

            // With nothing to log or forward there is no need to query the facades.
            if(logParam == null && appLogInfo == null){
                return;
            }

            if(cancelOpLog()){
                // When logging is cancelled but only an AppLogInfo was given, no facade is
                // notified.
                if(logParam == null)
                    return;

                // Every facade receives the parameter, not just the one that requested
                // cancellation.
                List<IPrintServiceFacade> iPrintServiceFacadeList = PrtFacadeFactory.getAllPrtServiceFacades();
                for(IPrintServiceFacade iPrintServiceFacade : iPrintServiceFacadeList){
                    iPrintServiceFacade.beforeDoOperationLog(logParam);
                }
                return;
            }

            // When not cancelled, logParam plays no part; only the prebuilt AppLogInfo is written.
            if(appLogInfo != null){
                logService.addLog(appLogInfo);
            }

        } catch (Exception e){
            log.warn(e);
        }
    }

    /**
     * 取消日志记录 返回true则不进行日志记录
     */
    public static boolean cancelOpLog(){
        List<IPrintServiceFacade> iPrintServiceFacadeList = PrtFacadeFactory.getAllPrtServiceFacades();
        for(IPrintServiceFacade iPrintServiceFacade : iPrintServiceFacadeList){
            // Returns on the first facade that asks to cancel, so later facades are not consulted.
            if(iPrintServiceFacade.cancelOpLog()){
                return true;
            }
        }
        return false;
    }

    public static AppLogInfo buildLogInfo(IFormView view,String opKey,String opName, String keyword){
        String appId = view.getFormShowParameter().getAppId();
        String entityId = view.getEntityId();
        if(view instanceof IListView){
            entityId = ((IListView) view).getBillFormId();
        }
        return buildLogInfo(appId,entityId,opKey,opName,keyword,null);
    }

    public static AppLogInfo buildLogInfo(IFormView view,String opName, String keyword){
        // The operation name doubles as the operation key.
        return buildLogInfo(view, opName, opName, keyword);
    }

    private static AppLogInfo buildLogInfo(String appId, String entityId,
        String opKey, String opName, String keyWord, MultiLangEnumBridge description) {

        // Client type comes from the current request's client.
        return buildLogInfo(appId,entityId,RequestContext.get().getClient(),opKey, opName, keyWord, description);
    }

    /**
     * appNumber is an application number that is mapped to an app id through the metadata cache,
     * falling back to a lookup by form number only when appNumber is blank. For example, appNumber
     * "" with entityId "bill" asks BizAppService for the app of form "bill", while a non-blank
     * number missing from the cache yields "".
     */
    private static String getAppId(String appNumber, String entityId) {

        // 先通过应用编码找appId
        if (StringUtils.isNotEmpty(appNumber)) {
            AppInfo appInfo = AppMetadataCache.getAppInfo(appNumber);
            if (null != appInfo) {
                return appInfo.getId();
            }
        }

        // 再通过支撑接口结合entityId找appId
        if (StringUtils.isBlank(appNumber)) {
            BizAppService bizAppService = ServiceFactory.getService(BizAppService.class);
            if (StringUtils.isNotBlank(entityId)) {
                return bizAppService.getAppIdByFormNum(entityId);
            }
        }

        // 支持都取不到自动填充为空字符串，防止空指针
        return "";
    }

    /**
     * The operator, org, client IP and time always come from the current RequestContext and clock,
     * not from the caller.
     */
    private static AppLogInfo buildLogInfo(String appId, String entityId,
        String clientType,
        String opKey, String opName, String keyWord, MultiLangEnumBridge description) {
        OpLogAppInfo logInfo = new OpLogAppInfo();
        logInfo.setUserID(Long.valueOf(RequestContext.get().getUserId()));

        // The incoming appId is treated as an application number and converted here.
        String bizAppid = getAppId(appId, entityId);

        logInfo.setBizAppID(bizAppid);
        logInfo.setBizObjID(entityId);
        logInfo.setOrgID(RequestContext.get().getOrgId());
        logInfo.setOpTime(new Date());
        logInfo.setClientType(clientType);
        logInfo.setClientIP(RequestContext.get().getLoginIP());
        logInfo.setKeyWord(keyWord);
        logInfo.setOpName(opKey, opName);
        // Leaves the description unset rather than setting a null one.
        if(description != null){
            logInfo.setOpDesc(description);
        }
        return logInfo;
    }


}
