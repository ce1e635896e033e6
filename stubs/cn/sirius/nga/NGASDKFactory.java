package cn.sirius.nga;

/** Stand-in for the ad SDK's factory: hands out the one stand-in NGASDK. */
public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
