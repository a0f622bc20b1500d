/*
 * Loads two raw sound clips into a single SoundPool and plays them by a small integer key,
 * POOL_AUDIO_START or POOL_AUDIO_END. initSoundPool must run first: it creates the pool, keeps the
 * context and loads both clips, storing each returned sample ID in mSoundMapSource. play looks up
 * the sample ID, refuses until a load-complete callback has arrived, and reloads a clip when
 * playback returns stream 0. release frees the pool, and a later initSoundPool builds a new one
 * and overwrites the stored IDs.
 */
package ai.bradenia.speech.aiui.sound;

import ai.bradenia.speech.aiui.R;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cyredex.common.utils.LogUtils;

import java.util.HashMap;

/**
 * soundPool的建立。soundPool不固定点，多次使用。
 * 最后释放soundPool
 */

public class SoundPools implements SoundPool.OnLoadCompleteListener{
    private final String TAG = SoundPools.class.getSimpleName();
    public static final int POOL_AUDIO_START = 0;
    public static final int POOL_AUDIO_END = 1;
    private static final int POOL_MAX_STREAM_SIZE = 2;
    public SoundPool mSoundPool = null;
    /**
     * Maps the play key to the sample ID returned by SoundPool.load; a missing key reads as 0
     * through getResource.
     */
    public HashMap<Integer, Integer> mSoundMapSource = new HashMap<>();

    /**
     * Stream ID of the most recent play call; 0 means nothing has played or the last play failed,
     * and pause then does nothing.
     */
    private int mCurStreamID = 0;
    /**
     * Set to 1 by the first load-complete callback, whatever its status, and not reset by release;
     * play is blocked while it is 0.
     */
    private int mStreamIDOK= 0;
    private Context mContext = null;

    public SoundPools() {
    }

    public void initSoundPool(Context context){
        if (null == mSoundPool){
            // At most two streams play at once, on the music stream; repeated init calls reuse the
            // existing pool.
            mSoundPool = new SoundPool(POOL_MAX_STREAM_SIZE, AudioManager.STREAM_MUSIC, 5);
        }
        mContext = context;
        initResource(context);
    }

    public void release(){
        if (null != mSoundPool){
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    /**
     * （暂停）
     */
    public void pause(){
        if (null != mSoundPool && 0 != mCurStreamID){
            mSoundPool.pause(mCurStreamID);
        }
    }

    /**
     * 播放声音
     * @param which
     */
    public void play(int which){
        int id = getResource(which);
        if (0 == id || null == mSoundPool || 0 == mStreamIDOK){
            LogUtils.e(TAG, "sound play failed! id=" + id + ",mStreamIDOK=" + mStreamIDOK);
            return;
        }
        //loop默认为0，表示播一遍，-1表示循环
        mCurStreamID = mSoundPool.play(id, 1, 1, 0, 0, 1);
        LogUtils.i(TAG, "sound play ret " + mCurStreamID);

        //播放的streamID为0 说明没有声音播出，则从新回复到本身
        if (0 == mCurStreamID) {
            // The clip is reloaded and its new sample ID replaces the old one; nothing plays in
            // this call, so the next play of the same key uses the reloaded sample.
            checkSource(which);
        }
    }

    /**
     * 重新加载声音资源
     */
    private void checkSource(int which) {
        //若返回失败， 则重新加载资源到内存中
        int id = 0;
        switch (which) {
            case POOL_AUDIO_START:
                id = mSoundPool.load(mContext, R.raw.ef0020, 1);
                break;
            case POOL_AUDIO_END:
                id = mSoundPool.load(mContext, R.raw.ef0019, 1);
                break;
            default:
                break;
        }
        // Unknown keys leave id at 0, so the map stays unchanged.
        if (0 != id) {
            mSoundMapSource.put(which, id);
        }
        LogUtils.i(TAG, "reload sound id = " + id);
    }

    /**
     * （初始化资源）
     * @param context
     */
    private void initResource(Context context) {
        if (context != null){
            try {
                mSoundMapSource.put(POOL_AUDIO_START, mSoundPool.load(context, R.raw.ef0020, 1));
                // Any exception here, including an interrupted sleep, is printed and skips the
                // remaining loads and the listener registration.
                Thread.sleep(50);
                mSoundMapSource.put(POOL_AUDIO_END, mSoundPool.load(context, R.raw.ef0019, 1));
                mSoundPool.setOnLoadCompleteListener(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * （获取资源内容）
     * @param which
     * @return
     */
    private int getResource(int which){
        if (mSoundMapSource != null && mSoundMapSource.containsKey(which)){
            return mSoundMapSource.get(which);
        }
        return 0;
    }

    /**
     * （资源加载完成监听器）
     * @param soundPool
     * @param sampleId
     * @param status
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        mStreamIDOK = 1;
        LogUtils.d(TAG, "onLoadComplete:sampleId=[" + sampleId + "], status=[" + status + "]");
    }
}
