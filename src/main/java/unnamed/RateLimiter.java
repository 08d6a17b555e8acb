/*
 * Limits repeated failed token checks per caller key, using millisecond timestamps supplied by the
 * caller. tryAcquire is the entry point: it first asks getRetryDelay whether the key is blocked or
 * the table is full, then compares the token, and on a miss it increments the key's AttemptRecord
 * in counters. A null config turns limiting off entirely, and settings.lockoutEnabled turns
 * counting off. Expired records are dropped lazily inside getRetryDelay, not on a timer.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class RateLimiter {
    /**
     * Fifteen minutes in milliseconds, which is how long a failed-attempt record lives before the
     * key is locked.
     */
    public static final long blockDuration;
    public final SecureRandom random = new SecureRandom();
    public LimiterSettings settings = new LimiterSettings();
    public SessionBridge config;
    /**
     * Maps a caller key to its AttemptRecord. New keys are made to wait once it holds 1024
     * entries.
     */
    public final HashMap counters = new HashMap();
    public long lastCleanup;

    public static boolean isTokenEqual(PinValue token, String str) {
        if (token == null) {
            return false;
        }
        String str2 = token.value;
        // Lengths are compared first, then MessageDigest.isEqual checks every byte instead of
        // stopping at the first mismatch.
        if (str == null || str.length() != str2.length()) {
            return false;
        }
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str2.getBytes(charset);
        byte[] bytes2 = str.getBytes(charset);
        return MessageDigest.isEqual(bytes, bytes2);
    }

    public final long getRetryDelay(String str, long j) {
        if (this.config == null) {
            return 0L;
        }
        if (!this.settings.lockoutEnabled) {
            return 0L;
        }
        HashMap hashMap = this.counters;
        // Purges every record whose time has passed, so a record with blockedUntil equal to now
        // counts as expired.
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            AttemptRecord record = (AttemptRecord) it.next();
            if (j >= record.blockedUntil) {
                it.remove();
            }
        }
        AttemptRecord existing = (AttemptRecord) hashMap.get(str);
        if (existing != null) {
            // Five failures lock the key, and the delay is the time that remains; e.g.
            // blockedUntil 601000 at now 1000 gives 600000.
            if (existing.attempts >= 5) {
                return existing.blockedUntil - j;
            }
            return 0L;
        }
        // A key with no record is admitted while the table has room.
        if (hashMap.size() < 1024) {
            return 0L;
        }
        // The table is full, so a new key must wait until the soonest remaining record expires.
        // After the purge every remaining blockedUntil is later than now, so the result is
        // positive, and the map holds at least 1024 entries, so the empty-map throw is not
        // reached.
        Iterator it2 = hashMap.values().iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        long j2 = ((AttemptRecord) it2.next()).blockedUntil;
        while (it2.hasNext()) {
            long j3 = ((AttemptRecord) it2.next()).blockedUntil;
            if (j2 > j3) {
                j2 = j3;
            }
        }
        return j2 - j;
    }

    /**
     * Returns true when limiting would switch on or off, or when it stays on but the token
     * differs. other.getClass() throws on a null argument.
     */
    public final boolean isConfigChanged(LimiterSettings other) {
        other.getClass();
        return (this.config != null) != other.enabled || (other.enabled && !Intrinsics.areEqual(this.settings.token, other.token));
    }

    /**
     * The delay check runs before the token comparison, so a locked key is refused even with the
     * correct token. A correct token then clears that key's failures.
     */
    public final AcquireResult tryAcquire(long j, String str, String str2) {
        long j2 = Long.MAX_VALUE;
        SessionBridge sessionBridge = this.config;
        if (sessionBridge == null) {
            return new Granted(null);
        }
        long retryDelay = getRetryDelay(str2, j);
        if (retryDelay > 0) {
            return new RetryAfter(retryDelay);
        }
        HashMap hashMap = this.counters;
        if (str != null) {
            if (TokenFormat.isValid(str) && isTokenEqual(this.settings.token, str)) {
                hashMap.remove(str2);
                return new Granted((PinValue) sessionBridge.aux);
            }
        }
        // Without lockout, a wrong or missing token is rejected and nothing is counted.
        if (!this.settings.lockoutEnabled) {
            return Rejected.INSTANCE;
        }
        Object obj = hashMap.get(str2);
        if (obj == null) {
            obj = new AttemptRecord();
            hashMap.put(str2, obj);
        }
        AttemptRecord record = (AttemptRecord) obj;
        int i = record.attempts;
        record.attempts = i + 1;
        // The fifth failure switches the record's expiry from the fifteen-minute window to
        // settings.lockoutMinutes. For example, at now 1000 with 10 minutes, blockedUntil becomes
        // 601000 and RetryAfter(600000) is returned.
        boolean z = i + 1 >= 5;
        Duration.Companion companion = Duration.Companion;
        long e = z ? DurationUnitKt.toTimeUnit(DurationUnit.MINUTES).toMillis(this.settings.lockoutMinutes) : blockDuration;
        // Saturates blockedUntil at Long.MAX_VALUE instead of letting now plus the duration
        // overflow.
        if (j <= Long.MAX_VALUE - e) {
            j2 = j + e;
        }
        record.blockedUntil = j2;
        if (z) {
            return new RetryAfter(record.blockedUntil - j);
        }
        return Rejected.INSTANCE;
    }

    static {
        Duration.Companion companion = Duration.Companion;
        blockDuration = DurationUnitKt.toTimeUnit(DurationUnit.MINUTES).toMillis(15);
    }
}
