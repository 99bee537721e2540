/* Stand-in for the B4A runtime's network library: only the server socket's GetMyIP is called. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        /** Nothing listens: the code only asks for the device's address. */
        public void Initialize(BA ba, int port, String eventName) { }

        /** This machine's first non-loopback IPv4 address, or 127.0.0.1 when it has none. */
        public String GetMyIP() throws Exception {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
            return "127.0.0.1";
        }
    }
}
