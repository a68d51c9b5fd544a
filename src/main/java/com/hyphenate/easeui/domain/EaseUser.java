/*
 * Represents a chat contact built on EMContact, adding a public avatar string and a lazily filled
 * initial letter. Identity is the username: equals compares usernames and hashCode is derived from
 * the same value, so two instances with one username count as the same key in sets and maps.
 * toString prefers the nickname and falls back to the username. As in EaseEmojiconGroupEntity,
 * each method checks the static $change first and forwards to it when set, and access$super
 * exposes the EMContact and Object implementations to a patch.
 */
package com.hyphenate.easeui.domain;

import android.os.Parcel;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMContact;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * EaseUser is a contact
 */
public class EaseUser extends EMContact {
    
    // Instant Run patch; when set, calls are dispatched to it
    public static transient volatile IncrementalChange $change;
    /**
     * Public and mutable, so code can write it without going through setAvatar.
     */
    public String avatar;
    /**
     * Null means not yet computed; getInitialLetter fills it on first read.
     */
    public String initialLetter;

    public EaseUser(String username) {
        // EMContact's no-argument constructor runs first; the username field inherited from it is
        // assigned afterwards.
        super();
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = username;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", initArgs);
            // A patch may rewrite slot 1 during init$args, and the changed username is what the
            // patched body receives.
            username = (String) initArgs[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/domain/EaseUser;Ljava/lang/String;)V", new Object[]{this, username});
        } else {
            this.username = username;
        }
    }

    public String getInitialLetter() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String) incrementalChange._access$dispatch("getInitialLetter.()Ljava/lang/String;", new Object[]{this});
        }
        // Only when the field is null is EaseCommonUtils.setUserInitialLetter called with this
        // user; the field is read afterwards, so if it is still null, null is returned and the
        // next call tries again.
        if (this.initialLetter == null) {
            EaseCommonUtils.setUserInitialLetter(this);
        }
        return this.initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setInitialLetter.(Ljava/lang/String;)V", new Object[]{this, initialLetter});
        } else {
            this.initialLetter = initialLetter;
        }
    }

    public String getAvatar() {
        IncrementalChange incrementalChange = $change;
        return (String) (incrementalChange != null ? incrementalChange._access$dispatch("getAvatar.()Ljava/lang/String;", new Object[]{this}) : this.avatar);
    }

    public void setAvatar(String avatar) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setAvatar.(Ljava/lang/String;)V", new Object[]{this, avatar});
        } else {
            this.avatar = avatar;
        }
    }

    @Override
    public int hashCode() {
        IncrementalChange incrementalChange = $change;
        // The username hash times 17: for example, "a" gives 97 * 17 = 1649, and int overflow
        // wraps silently. Equal usernames give equal hashes, matching equals. A null from
        // getUsername() throws NullPointerException.
        return incrementalChange != null ? ((Number) incrementalChange._access$dispatch("hashCode.()I", new Object[]{this})).intValue() : getUsername().hashCode() * 17;
    }

    @Override
    public boolean equals(Object obj) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return ((Boolean) incrementalChange._access$dispatch("equals.(Ljava/lang/Object;)Z", new Object[]{this, obj})).booleanValue();
        }
        // instanceof already rejects null, so the null check only returns early. Subclass
        // instances also pass, so they can equal a plain EaseUser with the same username.
        if (obj == null || !(obj instanceof EaseUser)) {
            return false;
        }
        // Throws NullPointerException when this user's username is null; a null username on obj
        // just gives false.
        return getUsername().equals(((EaseUser) obj).getUsername());
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        // Reads the inherited nick and username fields directly rather than through getters. A
        // null nick falls back to the username, while an empty nick is returned as is.
        return incrementalChange != null ? (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this}) : this.nick == null ? this.username : this.nick;
    }

    /**
     * Uses the same hash-keyed routing as the emoji group class, and also covers EMContact's
     * getNick, setNick, getUsername, writeToParcel and describeContents. setNick takes a String
     * from args[0]; writeToParcel takes a Parcel and boxed int flags.
     */
    public static Object access$super(EaseUser user, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = user.super$toString();
                    break;
                case -1656176448:
                    result = user.super$getNick();
                    break;
                case -1605462090:
                    user.super$setNick((String) args[0]);
                    result = null;
                    break;
                case -1600833221:
                    user.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    user.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    user.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    user.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    user.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = user.super$getClass();
                    break;
                case 244142972:
                    user.super$wait();
                    result = null;
                    break;
                case 603487776:
                    user.super$writeToParcel((Parcel) args[0], ((Number) args[1]).intValue());
                    result = null;
                    break;
                case 965670143:
                    {
                        int describeContents = user.super$describeContents();
                        result = new Integer(describeContents);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = user.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1496485933:
                    result = user.super$getUsername();
                    break;
                case 1814730534:
                    {
                        boolean equals = user.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = user.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/domain/EaseUser"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally, so the caught throwable, checked or not, reaches
            // the caller unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time; the call site infers RuntimeException, so no throws
        // clause is needed for checked throwables.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private String super$getNick() {
        return super.getNick();
    }

    private void super$setNick(String nick) {
        super.setNick(nick);
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$writeToParcel(Parcel dest, int flags) {
        // Goes straight to EMContact's writeToParcel, so a patch can call it even when this
        // class's own version is replaced.
        super.writeToParcel(dest, flags);
    }

    private int super$describeContents() {
        return super.describeContents();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private String super$getUsername() {
        return super.getUsername();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * The result depends on whether EMContact implements Cloneable: either a shallow copy or
     * CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
