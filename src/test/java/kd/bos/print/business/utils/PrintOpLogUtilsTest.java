/*
 * Checks PrintOpLogUtils by reading the entries its calls leave in the log service from
 * ServiceFactory, cast to ILogService.Recorder. Before each test the request is set to user 1001,
 * org 7, client web and IP 127.0.0.1. App number sal is mapped to app-sal-id and form bos_list to
 * app-bos_list, and the recorded logs and Facade's fields are reset. FormView reports the entity
 * bos_list, and ListView also reports the bill form sal_order, so the tests can tell which object
 * a log is written against.
 */
package kd.bos.print.business.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.devportal.api.BizAppService;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.list.IListView;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.log.api.OpLogAppInfo;
import kd.bos.print.api.facade.IPrintServiceFacade;
import kd.bos.print.api.facade.param.PrintLogParam;
import kd.bos.service.ServiceFactory;

/**
 * Operation logs, read back from the log service stand-in. The facade below is registered in
 * src/test/resources/META-INF/services.
 */
class PrintOpLogUtilsTest {

    /** A caller's facade: cancels the log while cancel is set, and keeps what it is handed. */
    public static class Facade implements IPrintServiceFacade {
        /**
         * Static, because the tests never create or hold the Facade instance that gets registered;
         * they steer it and read it only through these fields.
         */
        static volatile boolean cancel;
        /**
         * Collects every param handed to beforeDoOperationLog in a thread-safe list, cleared
         * before each test.
         */
        static final List<PrintLogParam> HANDED = new CopyOnWriteArrayList<>();

        @Override
        public boolean cancelOpLog() {
            return cancel;
        }

        @Override
        public void beforeDoOperationLog(PrintLogParam param) {
            HANDED.add(param);
        }
    }

    static class FormView implements IFormView {
        /**
         * Carries the app number handed to the constructor; an empty number lets the tests reach
         * the fallback to the form's own app.
         */
        final FormShowParameter parameter = new FormShowParameter();

        FormView(String appNumber) {
            parameter.setAppId(appNumber);
        }

        @Override
        public FormShowParameter getFormShowParameter() {
            return parameter;
        }

        @Override
        public String getEntityId() {
            return "bos_list";
        }
    }

    static class ListView extends FormView implements IListView {
        ListView(String appNumber) {
            super(appNumber);
        }

        @Override
        public String getBillFormId() {
            return "sal_order";
        }
    }

    static List<AppLogInfo> logs() {
        // The log service here is a recorder, so its entries can be read back in the order they
        // were written.
        return ((ILogService.Recorder) ServiceFactory.getService(ILogService.class)).getLogs();
    }

    static OpLogAppInfo lastLog() {
        // Takes the newest entry as the one just written, and throws when nothing has been
        // recorded.
        return (OpLogAppInfo) logs().get(logs().size() - 1);
    }

    @BeforeEach
    void request() {
        RequestContext context = RequestContext.get();
        context.setUserId("1001");
        context.setOrgId(7L);
        context.setClient("web");
        context.setLoginIP("127.0.0.1");
        AppMetadataCache.putAppInfo("sal", new AppInfo("app-sal-id"));
        BizAppService.FormApps.putAppId("bos_list", "app-bos_list");
        logs().clear();
        Facade.cancel = false;
        Facade.HANDED.clear();
    }

    @Test
    void addLogWritesTheRequestAndTheOperation() {
        // This overload takes the client type from its argument (mobile) and the rest from the
        // request: user 1001 as the long 1001, org 7 and the IP. With no message enum, the entry
        // has no description.
        PrintOpLogUtils.addLog("sal", "sal_order", "mobile", "print", "Print", "SO-1");

        OpLogAppInfo log = lastLog();
        assertEquals(1001L, log.getUserID());
        assertEquals(7L, log.getOrgID());
        assertEquals("127.0.0.1", log.getClientIP());
        assertEquals("mobile", log.getClientType());
        assertEquals("app-sal-id", log.getBizAppID());
        assertEquals("sal_order", log.getBizObjID());
        assertEquals(List.of("print", "Print", "SO-1"), List.of(log.getOpKey(), log.getOpName(), log.getKeyWord()));
        assertNull(log.getOpDesc());

        // The enum overload takes the client from the request (web), and TPL_SAVE supplies the op
        // key save, the op name and the description.
        PrintOpLogUtils.addLog("sal", "sal_order", "SO-2", PrintOpLogMsgEnum.TPL_SAVE);
        assertEquals("web", lastLog().getClientType());
        assertEquals(List.of("save", "保存", "保存成功。"),
                List.of(lastLog().getOpKey(), lastLog().getOpName(), lastLog().getOpDesc().getDescription()));
    }

    @Test
    void aListViewLogsAgainstItsBillFormAndAFormAgainstItself() {
        // A plain form logs against its own entity id and a list view against its bill form.
        // buildLogInfo applies the same rule.
        PrintOpLogUtils.addLog(new FormView("sal"), "SO-1", PrintOpLogMsgEnum.PRINT_SUCEESS);
        assertEquals("bos_list", lastLog().getBizObjID());

        PrintOpLogUtils.addLog(new ListView("sal"), "SO-1", PrintOpLogMsgEnum.PRINT_SUCEESS);
        assertEquals("sal_order", lastLog().getBizObjID());
        assertEquals("sal_order", ((OpLogAppInfo) PrintOpLogUtils.buildLogInfo(new ListView("sal"), "Preview", "SO-1")).getBizObjID());
    }

    @Test
    void eachSelectedRowGetsItsOwnEntry() {
        ListSelectedRowCollection rows = new ListSelectedRowCollection();
        rows.add(new ListSelectedRow("SO-1"));
        rows.add(new ListSelectedRow("SO-2"));

        // Two selected rows give two entries in row order, each keyed by its row's key.
        // TPL_EXPORT's op key is donothing_export.
        PrintOpLogUtils.addLog(new ListView("sal"), rows, PrintOpLogMsgEnum.TPL_EXPORT);

        assertEquals(List.of("SO-1", "SO-2"), logs().stream().map(l -> ((OpLogAppInfo) l).getKeyWord()).toList());
        assertEquals("donothing_export", lastLog().getOpKey());
    }

    @Test
    void theAppIdComesFromTheAppNumberElseFromTheForm() {
        // The app number is looked up first, and an unknown number gives an empty app id. Only an
        // empty number falls back to the form's app. In the three-argument buildLogInfo, the name
        // also serves as the op key.
        OpLogAppInfo byNumber = (OpLogAppInfo) PrintOpLogUtils.buildLogInfo(new FormView("sal"), "print", "Print", "SO-1");
        OpLogAppInfo unknownNumber = (OpLogAppInfo) PrintOpLogUtils.buildLogInfo(new FormView("nope"), "Print", "SO-1");
        OpLogAppInfo byForm = (OpLogAppInfo) PrintOpLogUtils.buildLogInfo(new FormView(""), "Print", "SO-1");
        // Even with a null app number and a blank form id, an entry is written, with an empty app
        // id.
        PrintOpLogUtils.addLog(null, " ", "web", "print", "SO-1");

        assertEquals("app-sal-id", byNumber.getBizAppID());
        assertEquals("", unknownNumber.getBizAppID());
        assertEquals("app-bos_list", byForm.getBizAppID());
        assertEquals("Print", byForm.getOpKey());
        assertEquals("", lastLog().getBizAppID());
    }

    @Test
    void aFailureIsOnlyWarnedAbout() {
        // A user id that is not a number makes the log fail. addLog only warns: nothing is
        // recorded and no exception reaches the test.
        RequestContext.get().setUserId("guest");

        PrintOpLogUtils.addLog("sal", "sal_order", "SO-1", PrintOpLogMsgEnum.TPL_ADD);

        assertTrue(logs().isEmpty());
    }

    @Test
    void aCancelledLogGoesToTheFacadesInstead() {
        PrintLogParam param = new PrintLogParam();
        OpLogAppInfo info = new OpLogAppInfo();

        // Without cancellation, the given info object itself is recorded and no facade is told.
        PrintOpLogUtils.addOpLog(param, info);
        assertSame(info, lastLog());
        assertTrue(Facade.HANDED.isEmpty());

        // Once a facade cancels, nothing is written and the param goes to beforeDoOperationLog
        // instead. cancelOpLog reports the cancellation as well.
        Facade.cancel = true;
        logs().clear();
        PrintOpLogUtils.addOpLog(param, info);
        assertTrue(PrintOpLogUtils.cancelOpLog());
        assertTrue(logs().isEmpty());
        assertEquals(List.of(param), Facade.HANDED);
    }
}
