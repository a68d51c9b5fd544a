/*
 * Holds one group of emojicons with an int icon, the emojicon list, a name and an
 * EaseEmojicon.Type. Every getter, setter and constructor body first reads the static $change.
 * When it is non-null, the call goes to it through _access$dispatch with a signature string and an
 * Object array that starts with the receiver; otherwise the field is read or written directly.
 * Constructors delegate to private init$body overloads, and access$super lets a patch reach this
 * instance's Object methods through the private super$ helpers.
 */
package com.hyphenate.easeui.domain;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

/**
 * entity class of emoji group
 */
public class EaseEmojiconGroupEntity {

    // Instant Run patch; when set, calls are dispatched to it
    public static transient volatile IncrementalChange $change;
    /**
     * Stays 0 after the no-argument constructor, since nothing assigns it there.
     */
    private int icon; // icon of group
    /**
     * The reference passed in is kept, not copied, so later changes the caller makes to that list
     * show through getEmojiconList.
     */
    private List<EaseEmojicon> emojiconList;
    private String name;

    public List<EaseEmojicon> getEmojiconList() {
        IncrementalChange incrementalChange = $change;
        return (List) (incrementalChange != null ? incrementalChange._access$dispatch("getEmojiconList.()Ljava/util/List;", new Object[]{this}) : this.emojiconList);
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setEmojiconList.(Ljava/util/List;)V", new Object[]{this, emojiconList});
        } else {
            this.emojiconList = emojiconList;
        }
    }

    /**
     * Null after the no-argument constructor; the two-argument constructor sets it to NORMAL, and
     * the three-argument one stores whatever it is given, null included.
     */
    private EaseEmojicon.Type type;

    public int getIcon() {
        IncrementalChange incrementalChange = $change;
        // _access$dispatch returns an Object, so the int comes back boxed and is unwrapped through
        // Number.intValue().
        return incrementalChange != null ? ((Number) incrementalChange._access$dispatch("getIcon.()I", new Object[]{this})).intValue() : this.icon;
    }

    public void setIcon(int icon) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The int is boxed because _access$dispatch takes only Object arguments.
            incrementalChange._access$dispatch("setIcon.(I)V", new Object[]{this, new Integer(icon)});
        } else {
            this.icon = icon;
        }
    }

    public String getName() {
        IncrementalChange incrementalChange = $change;
        return (String) (incrementalChange != null ? incrementalChange._access$dispatch("getName.()Ljava/lang/String;", new Object[]{this}) : this.name);
    }

    public void setName(String name) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setName.(Ljava/lang/String;)V", new Object[]{this, name});
        } else {
            this.name = name;
        }
    }

    public EaseEmojicon.Type getType() {
        IncrementalChange incrementalChange = $change;
        return (EaseEmojicon.Type) (incrementalChange != null ? incrementalChange._access$dispatch("getType.()Lcom/hyphenate/easeui/domain/EaseEmojicon$Type;", new Object[]{this}) : this.type);
    }

    public void setType(EaseEmojicon.Type type) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setType.(Lcom/hyphenate/easeui/domain/EaseEmojicon$Type;)V", new Object[]{this, type});
        } else {
            this.type = type;
        }
    }

    /**
     * Without a patch, type ends up as EaseEmojicon.Type.NORMAL, set in the matching init$body.
     */
    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        init$body(icon, emojiconList);
    }

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList, EaseEmojicon.Type type) {
        init$body(icon, emojiconList, type);
    }

    /**
     * Leaves icon at 0 and the list, name and type null unless a patch sets them.
     */
    public EaseEmojiconGroupEntity() {
        init$body();
    }

    /**
     * Lets a patch run a chosen constructor body; args[0] must be a signature string, which
     * init$body(Object[], InstantReloadException) matches by its hash.
     */
    EaseEmojiconGroupEntity(Object[] args, InstantReloadException e) {
        init$body(args, e);
    }

    private void init$body() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[1];
            // Slot 0 holds the array itself. With a patch present, the array returned by the
            // init$args dispatch is then routed through the signature switch.
            initArgs[0] = initArgs;
            init$body((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initArgs), null);
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/domain/EaseEmojiconGroupEntity;)V", new Object[]{this});
        }
    }

    /**
     * Picks a constructor body by signature.hashCode() alone. One case returns without setting
     * anything; the others call the matching overload with args[1] unboxed and args[2..3] cast. An
     * unknown hash throws InstantReloadException naming the signature, its hash and this class.
     * Parameter e is never read.
     */
    private void init$body(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            case -486274032:
                init$body(((Number) args[1]).intValue(), (List) args[2]);
                return;
            case 1377679448:
                init$body(((Number) args[1]).intValue(), (List) args[2], (EaseEmojicon.Type) args[3]);
                return;
            case 1887904356:
                init$body();
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/domain/EaseEmojiconGroupEntity"}));
        }
    }

    private void init$body(int icon, List<EaseEmojicon> emojiconList) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[3];
            initArgs[0] = initArgs;
            initArgs[1] = new Integer(icon);
            initArgs[2] = emojiconList;
            Object[] patchedArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;ILjava/util/List;)Ljava/lang/Object;", initArgs);
            // Slots 1 and 2 are read back after the dispatch, so a patch can replace the icon and
            // list before the body runs.
            icon = ((Number) initArgs[1]).intValue();
            emojiconList = (List) initArgs[2];
            init$body(patchedArgs, null);
        }
        // With a patch the fields are left to it; only without one are they assigned here.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/domain/EaseEmojiconGroupEntity;ILjava/util/List;)V", new Object[]{this, new Integer(icon), emojiconList});
        } else {
            this.icon = icon;
            this.emojiconList = emojiconList;
            // Without a patch, a group built with two arguments is always NORMAL.
            this.type = EaseEmojicon.Type.NORMAL;
        }
    }

    private void init$body(int icon, List<EaseEmojicon> emojiconList, EaseEmojicon.Type type) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[4];
            initArgs[0] = initArgs;
            initArgs[1] = new Integer(icon);
            initArgs[2] = emojiconList;
            initArgs[3] = type;
            Object[] patchedArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;ILjava/util/List;Lcom/hyphenate/easeui/domain/EaseEmojicon$Type;)Ljava/lang/Object;", initArgs);
            // Slots 1 to 3 are read back so a patch can rewrite icon, list and type before they
            // are used.
            icon = ((Number) initArgs[1]).intValue();
            emojiconList = (List) initArgs[2];
            type = (EaseEmojicon.Type) initArgs[3];
            init$body(patchedArgs, null);
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/domain/EaseEmojiconGroupEntity;ILjava/util/List;Lcom/hyphenate/easeui/domain/EaseEmojicon$Type;)V", new Object[]{this, new Integer(icon), emojiconList, type});
        } else {
            this.icon = icon;
            this.emojiconList = emojiconList;
            this.type = type;
        }
    }

    /**
     * Gives a patch the Object implementations on a given instance. methodName.hashCode() picks a
     * super$ helper, arguments are unboxed from Number, primitive results are boxed, and void
     * calls yield null. Matching uses the hash only. Any throwable, including
     * InstantReloadException for an unknown name, leaves through rethrow$.
     */
    public static Object access$super(EaseEmojiconGroupEntity entity, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = entity.super$toString();
                    break;
                case -1600833221:
                    entity.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    entity.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    entity.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    entity.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    entity.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = entity.super$getClass();
                    break;
                case 244142972:
                    entity.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = entity.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = entity.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = entity.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/domain/EaseEmojiconGroupEntity"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally; the throw keyword only satisfies the compiler's
            // flow check, and the caught throwable propagates unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception such as
        // InterruptedException escapes without a throws clause; erasure makes the cast a no-op at
        // run time.
        throw (T) thrown;
    }

    /**
     * Each super$ helper exists because the static access$super cannot write super.method()
     * itself; a private instance method can.
     */
    private String super$toString() {
        return super.toString();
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

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Throws CloneNotSupportedException, since this class does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
