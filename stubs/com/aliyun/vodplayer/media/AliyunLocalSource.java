// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): AliyunLocalSource.
package com.aliyun.vodplayer.media;

/**
 * A media file path or URL played as it is. Built with {@link AliyunLocalSourceBuilder}.
 */
public class AliyunLocalSource {

    private final String mSource;
    private final String mTitle;

    private AliyunLocalSource(AliyunLocalSourceBuilder builder) {
        mSource = builder.mSource;
        mTitle = builder.mTitle;
    }

    String getSource() {
        return mSource;
    }

    String getTitle() {
        return mTitle;
    }

    public static class AliyunLocalSourceBuilder {
        private String mSource;
        private String mTitle;

        public void setSource(String source) {
            mSource = source;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(this);
        }
    }
}
