/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.bean;

/**
 * A network printer: the address and TCP port it listens on (raw printing, usually 9100).
 */
public class WiFiConfigBean {

    private final String ip;
    private final int port;

    public WiFiConfigBean(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * Shown on the printer screens and compared there to tell printers apart.
     */
    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
