/*
 * Adapts the common Logger API onto log4j: each level method, with or without a Throwable,
 * forwards the message unchanged to the wrapped log4j logger. getLoggerImpl is what pairs a logger
 * with a class, by wrapping the log4j logger for that class in a new instance; the public
 * constructor leaves the wrapped logger unset.
 */
package common.log;

import common.Logger;

public class Log4JLogger extends Logger {
    private org.apache.log4j.Logger log4jLogger;


    public Log4JLogger() {

    }

    /**
     * Private, so the only way to get an instance with a wrapped logger is through getLoggerImpl.
     */
    private Log4JLogger(org.apache.log4j.Logger log4jLogger) {
        this.log4jLogger = log4jLogger;
    }

    @Override
    public void debug(Object message) {
        log4jLogger.debug(message);
    }

    @Override
    public void debug(Object message, Throwable t) {
        log4jLogger.debug(message, t);
    }

    @Override
    public void error(Object message) {
        log4jLogger.error(message);
    }

    @Override
    public void error(Object message, Throwable t) {
        log4jLogger.error(message, t);
    }

    @Override
    public void fatal(Object message) {
        log4jLogger.fatal(message);
    }

    @Override
    public void fatal(Object message, Throwable t) {
        log4jLogger.fatal(message, t);
    }

    @Override
    public void info(Object message) {
        log4jLogger.info(message);
    }

    @Override
    public void info(Object message, Throwable t) {
        log4jLogger.info(message, t);
    }

    @Override
    public void warn(Object message) {
        log4jLogger.warn(message);
    }

    @Override
    public void warn(Object message, Throwable t) {
        log4jLogger.warn(message, t);
    }

    @Override
    protected common.Logger getLoggerImpl(Class clazz) {
        // log4j keys loggers by class name, so repeated calls for one class share the same
        // underlying log4j logger, while each call returns a fresh wrapper.
        org.apache.log4j.Logger log4jLogger = org.apache.log4j.Logger.getLogger(clazz);

        return new Log4JLogger(log4jLogger);
    }
}
