/*
 * Turns key events from a scanner that types like a keyboard into text, and hands that text to one
 * registered callback once the keys stop. A caller passes each key event to isScanning. It drops
 * the buffer when keys come further apart than the key interval, maps each key-down to a character
 * through checkShift and the keypad helpers, and then calls onScanning. onScanning re-arms a
 * single delayed task on the main looper, so the callback fires once, 400 ms after the last
 * consumed key. All state lives in this one object, so only one scan runs at a time.
 */
package com.lorvitia.classrank.util.scan

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent

object ScanGun {
    const val TAG = "ScanGun"
    /**
     * Bound to the main looper, so the delayed task and the callback run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    // 标记按键是否大写SHIFT
    private var isKeySHIFT = false
    /**
     * Time in ms of the last key event that passed the flags check; 0 means the next key starts a
     * new scan and empties the buffer first.
     */
    private var currentTime: Long = 0

    /**
     * Set by init and cleared by release; being public, it can also be changed directly.
     */
    var needScan: Boolean = false
    private var callBack: ScanGunCallBack? = null

    private var stringBuilder = StringBuilder()

    /**
     * 按键输入的最大间隔（ms）
     */
    private var MAX_KEYS_INTERVAL = MAX_KEYS_INTERVAL_DEFAULT
    const val MAX_KEYS_INTERVAL_DEFAULT = 50
    /**
     * Latest text given to onScanning; the delayed task reports it and then sets it back to null.
     */
    private var mScanResult:String?=null

    fun init(callBack: ScanGunCallBack?) {
        this.callBack = callBack
        needScan = true
    }

    fun release(){
        // A task already posted still runs, but with no callback it reports nothing.
        callBack = null
        needScan = false
    }

    private var lastInputTime:Long = 0

    /** 输入完成的任务,延迟400ms后执行 */
    private val inputCompleteRunnable = Runnable {
        // 在延迟后检查，如果没有新的输入到来，才认为输入完成
        val diff = System.currentTimeMillis() - lastInputTime
        Log.d(TAG, "inputCompleteRunnable diff: $diff")
        // Reports only when 300 ms have passed since the last key. For keys at 0 and 30 ms, the
        // first task is removed and the second runs near 430 ms with a diff of about 400, so both
        // characters are reported once.
        if (diff >= 300) {
            callBack?.onScanFinish(mScanResult)
            mScanResult = null
        }
    }
    /**
     * Called after every consumed key-down, not only Enter, so text with no Enter is still
     * reported once keys pause for 400 ms.
     */
    private fun onScanning(data:String?){
        mScanResult = data
        lastInputTime = System.currentTimeMillis()
        // 先移除之前的任务
        handler.removeCallbacks(inputCompleteRunnable)
        // 再添加一个延迟400ms的任务
        handler.postDelayed(inputCompleteRunnable, 400)
    }

    /**
     * 设置按键输入的最大间隔
     */
    fun setMaxKeysInterval(interval: Int) {
        // Taken with no range check; a smaller value makes slower key runs split into separate
        // scans.
        MAX_KEYS_INTERVAL = interval
    }

    /**
     * Returns true when the key was consumed. It returns false when disabled, when the event is
     * null, when the flags are not exactly 0x8, for a key-up, or for an unmapped key, so the
     * caller should handle those normally.
     */
    fun isScanning(keyCode: Int, event: KeyEvent?):Boolean {
        if (!needScan){//不需要扫码功能
            return false
        }
        if (event==null){
            return false
        }
        val formatStr = String.format("%02x", keyCode)
        Log.d("devuser", "  keyCode : " + formatStr + "   Time :" + (System.currentTimeMillis() - currentTime))
        if (KeyEvent.FLAG_FROM_SYSTEM == event.flags) {//只处理 flags 为 FLAG_FROM_SYSTEM 的按键
        } else {
            return false
        }
        // This timing step runs for key-ups too, so a key-up refreshes currentTime before it is
        // refused below.
        if (currentTime == 0L) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder = stringBuilder.delete(0, stringBuilder.length)
            }
            currentTime = System.currentTimeMillis()
        } else {
            //m判断：相邻两次输入的时间间隔
            if (System.currentTimeMillis() - currentTime > MAX_KEYS_INTERVAL) {
                //清空数据
                if (stringBuilder.isNotEmpty()) {
                    // With 50 ms, keys at 0 and 80 ms leave only the second key's character in the
                    // buffer.
                    stringBuilder = stringBuilder.delete(0, stringBuilder.length)
                    currentTime = 0
                }
            }
            currentTime = System.currentTimeMillis()
        }
        //branch核心逻辑
        //根据按键码拼接成字符串
        if (keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
            // A shift key-down sets the flag and its key-up clears it; the key-up is then refused
            // below.
            isKeySHIFT = event.action == KeyEvent.ACTION_DOWN
        }
        // Only a key-down adds to the scan or ends it; a key-up is left to the caller.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {//enter
            isKeySHIFT = false
            // Zero makes the next key empty the buffer, so the text just reported does not lead
            // the next scan.
            currentTime = 0
            // Enter adds no character; the report still waits for the delayed task.
            onScanning(stringBuilder.toString())
            return true
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {//数字
            handleTopNumKeys(keyCode)
        } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // Letter key codes are consecutive, so KEYCODE_C gives 'a' + 2 = 'c', or 'C' under
            // shift.
            checkShift('a'+(keyCode - KeyEvent.KEYCODE_A),'A'+(keyCode - KeyEvent.KEYCODE_A))
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_DOT) {
            handleNumPadKeys(keyCode)
        } else {
            when (keyCode) {
                KeyEvent.KEYCODE_MINUS         -> checkShift('-', '_')
                KeyEvent.KEYCODE_EQUALS        -> checkShift('=', '+')
                KeyEvent.KEYCODE_LEFT_BRACKET  -> checkShift('[', '{')
                KeyEvent.KEYCODE_RIGHT_BRACKET -> checkShift(']', '}')
                KeyEvent.KEYCODE_BACKSLASH     -> checkShift('\\', '|')
                KeyEvent.KEYCODE_SEMICOLON     -> checkShift(';', ':')
                KeyEvent.KEYCODE_APOSTROPHE    -> checkShift('\'', '"')
                KeyEvent.KEYCODE_GRAVE         -> checkShift('`', '~')
                KeyEvent.KEYCODE_COMMA         -> checkShift(',', '<')
                KeyEvent.KEYCODE_PERIOD        -> checkShift('.', '>')
                KeyEvent.KEYCODE_SLASH         -> checkShift('/', '?')
                KeyEvent.KEYCODE_SPACE         -> stringBuilder.append(ASCII.CHAR_SIGN_SPACE)
                else -> return false
            }
        }
        onScanning(stringBuilder.toString())
        return true
    }

    /**
     * 检查是否需要SHIFT
     */
    private fun checkShift(ascallNoShift: Char, ascallOnShift: Char) {
        // A shifted key uses up the flag, so the next letter comes out lowercase unless shift goes
        // down again.
        if (isKeySHIFT) {
            stringBuilder.append(ascallOnShift)
            isKeySHIFT = false
        } else {
            stringBuilder.append(ascallNoShift)
        }
    }

    /**
     * 处理小键盘按键
     */
    private fun handleNumPadKeys(keyCode: Int) {
        if (keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Keypad digits are consecutive, so NUMPAD_5 gives '0' + 5 = '5'; shift is not
            // consulted on the keypad.
            stringBuilder.append('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0)
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DIVIDE) {
            stringBuilder.append(ASCII.CHAR_SIGN_SLASH)
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_MULTIPLY) {
            stringBuilder.append(ASCII.CHAR_SIGN_STAR)
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
            stringBuilder.append(ASCII.CHAR_SIGN_MINUS)
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
            stringBuilder.append(ASCII.CHAR_SIGN_PLUS)
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
            stringBuilder.append(ASCII.CHAR_SIGN_PERIOD)
        }
    }

    /**
     * 处理顶部一行数字键
     */
    private fun handleTopNumKeys(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_0 -> checkShift(ASCII.CHAR_NUM_0, ASCII.CHAR_SIGN_PAREN_RIGHT)
            KeyEvent.KEYCODE_1 -> checkShift(ASCII.CHAR_NUM_1, ASCII.CHAR_SIGN_EXCLAM)
            KeyEvent.KEYCODE_2 -> checkShift(ASCII.CHAR_NUM_2, ASCII.CHAR_SIGN_AT)
            KeyEvent.KEYCODE_3 -> checkShift(ASCII.CHAR_NUM_3, ASCII.CHAR_SIGN_HASH)
            KeyEvent.KEYCODE_4 -> checkShift(ASCII.CHAR_NUM_4, ASCII.CHAR_SIGN_DOLLAR)
            KeyEvent.KEYCODE_5 -> checkShift(ASCII.CHAR_NUM_5, ASCII.CHAR_SIGN_PERCENT)
            KeyEvent.KEYCODE_6 -> checkShift(ASCII.CHAR_NUM_6, ASCII.CHAR_SIGN_CARET)
            KeyEvent.KEYCODE_7 -> checkShift(ASCII.CHAR_NUM_7, ASCII.CHAR_SIGN_AMPERSAND)
            KeyEvent.KEYCODE_8 -> checkShift(ASCII.CHAR_NUM_8, ASCII.CHAR_SIGN_STAR)
            KeyEvent.KEYCODE_9 -> checkShift(ASCII.CHAR_NUM_9, ASCII.CHAR_SIGN_PAREN_LEFT)
            else -> {

            }
        }
    }

    /**
     * data is the buffered text, or null when nothing was stored since the last report.
     */
    interface ScanGunCallBack {
        /**
         * 回调数据
         * @param data 数据或null
         */
        fun onScanFinish(data: String?)
    }
}
