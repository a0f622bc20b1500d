package ai.bradenia.speech.aiui.https.bean.result;

/**
 * Response of the speech service to one uploaded question: a code (0 is success) and the
 * understanding in ret.aiuiResult.
 */
public class AiuiResultBean {
    private int code;
    private String msg;
    private RetBean ret;

    public boolean isSuccess() {
        return code == 0 && ret != null;
    }

    public RetBean getRet() {
        return ret;
    }

    @Override
    public String toString() {
        return "AiuiResultBean{code=" + code + ", msg='" + msg + "', ret=" + ret + '}';
    }

    public static class RetBean {
        private AiuiResultDTO aiuiResult;

        public AiuiResultDTO getAiuiResult() {
            return aiuiResult;
        }

        @Override
        public String toString() {
            return "{aiuiResult=" + aiuiResult + '}';
        }
    }
}
