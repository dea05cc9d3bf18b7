/*
 * Logs each outgoing HTTP request, with parts of its body masked by regex, and then passes the
 * request on unchanged. An optional redaction config supplies a URL segment name and a map from
 * the segment after it to a rule of pattern replacements. equals and hashCode depend only on that
 * config. Nothing is built or logged unless the level from RealmLog.c() is 3 or lower.
 */
package io.realm.internal.network;

import Dn.D_2;
import Dn.H_2;
import Dn.I_2;
import Dn.x_2;
import Dn.y_2;

import In.g_2;

import io.realm.internal.Util;
import io.realm.log.RealmLog;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class a_2 implements y_2 {
    /**
     * Decodes the copied body bytes into the logged text.
     */
    public static final Charset b = Charset.forName("UTF-8");
    public final Al.a_2 a;

    public a_2(Al.a_2 redactionConfig) {
        this.a = redactionConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        Al.a_2 redactionConfig = this.a;
        if (redactionConfig == null) {
            return other.a == null;
        }
        return redactionConfig.equals(other.a);
    }

    @Override
    public final int hashCode() {
        Al.a_2 redactionConfig = this.a;
        if (redactionConfig == null) {
            return 0;
        }
        // A null config hashes to 0, consistent with equals treating two null configs as equal.
        return redactionConfig.hashCode() + 27;
    }

    @Override
    public final I_2 intercept(y_2.a_2 chain) {
        g_2 realChain = (g_2) chain;
        int logLevel = RealmLog.c();
        D_2 request = realChain.e;
        if (logLevel <= 3) {
            StringBuilder sb = new StringBuilder(request.b);
            sb.append(' ');
            x_2 url = request.a;
            sb.append(url);
            sb.append('\n');
            sb.append(request.c);
            H_2 body = request.d;
            if (body != null) {
                // The body is written into a separate buffer, so only this copy is decoded and
                // redacted.
                Sn.g_2 buffer = new Sn.g_2();
                body.writeTo(buffer);
                String readString = buffer.O0(b);
                Al.a_2 redactionConfig = this.a;
                if (redactionConfig != null) {
                    // The URL element after the configured one selects the redaction rule.
                    List<String> segments = url.f;
                    // Example: segments ["app", "functions", "call"] with config name "functions"
                    // give rule key "call". indexOf finds only the first match. A name that is
                    // absent or is the last segment skips redaction, and the raw body is logged.
                    int indexOf = segments.indexOf(redactionConfig.a);
                    if (indexOf != -1 && indexOf + 1 < segments.size()) {
                        String ruleKey = segments.get(indexOf + 1);
                        ul.d_2 rule = redactionConfig.b.get(ruleKey);
                        if (rule != null) {
                            for (Map.Entry<Pattern, String> entry : rule.a.entrySet()) {
                                String replacement = entry.getValue();
                                Pattern pattern = entry.getKey();
                                Util.c(replacement, "replacement");
                                // replaceFirst masks only the first match of each pattern, and
                                // each pattern runs on the previous result, so the map's iteration
                                // order can change the output.
                                readString = pattern.matcher(readString).replaceFirst(replacement);
                            }
                        }
                    }
                }
                sb.append(readString);
            }
            RealmLog.a("HTTP Request = \n%s", sb);
        }
        // The request is forwarded whatever the log level.
        return realChain.a(request);
    }
}
