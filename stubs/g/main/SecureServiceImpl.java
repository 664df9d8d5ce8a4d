package g.main;

import com.bytedance.ttgame.module.secure.api.ISecureService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the security SDK, which is not served here: the headers it adds, built from this device's ids. */
public class SecureServiceImpl implements ISecureService {
    @Override
    public String getSecureHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-device-id", DeviceIds.getDeviceId());
        headers.put("x-install-id", DeviceIds.getInstallId());
        return new JSONObject(headers).toString();
    }
}
