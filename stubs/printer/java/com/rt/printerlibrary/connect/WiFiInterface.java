/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.WiFiConfigBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A network printer, reached over TCP at its WiFiConfigBean's address and port.
 */
public class WiFiInterface extends PrinterInterface {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    @Override
    protected Link open(Object config) throws IOException {
        WiFiConfigBean bean = (WiFiConfigBean) config;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(bean.getIp(), bean.getPort()), CONNECT_TIMEOUT_MS);
            return new Link(socket.getInputStream(), socket.getOutputStream(), socket);
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }
}
