package aplus.medicalbiochemistrycourses;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Appel d'un service web
 */
public class ServiceHandler {

    /**
     * Fait l'appel et rend le corps de la réponse
     * @param url l'url du service
     * @param method 1 pour GET, sinon POST
     * @return String, "" quand l'appel échoue
     */
    public String makeServiceCall(String url, int method) {
        try {
            HttpURLConnection urlc = (HttpURLConnection) new URL(url).openConnection();
            urlc.setRequestMethod(method == 1 ? "GET" : "POST");
            InputStream in = urlc.getInputStream();
            ByteArrayOutputStream reponse = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                reponse.write(buffer, 0, n);
            in.close();
            return reponse.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
