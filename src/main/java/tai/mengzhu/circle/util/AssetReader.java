/*
 * Reads a text asset through the App context and returns its lines joined with no separator,
 * because readLine drops line breaks; on any failure it prints the trace and returns what was read
 * so far, possibly an empty string.
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {
    public static String readAsset(String fileName) {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
