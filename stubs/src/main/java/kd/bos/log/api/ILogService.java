/*
 * Stand-in for the platform's log service. Recorder, registered in META-INF/services, is the
 * stand-in implementation: it keeps each entry it is given, so a caller can read them back.
 */
package kd.bos.log.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ILogService {

    void addLog(AppLogInfo logInfo);

    class Recorder implements ILogService {

        private final List<AppLogInfo> logs = new CopyOnWriteArrayList<>();

        @Override
        public void addLog(AppLogInfo logInfo) {
            logs.add(logInfo);
        }

        public List<AppLogInfo> getLogs() {
            return logs;
        }
    }
}
