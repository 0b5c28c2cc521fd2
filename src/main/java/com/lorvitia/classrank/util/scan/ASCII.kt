package com.lorvitia.classrank.util.scan

/**
 * Char constants for every ASCII code point from 0x00 to 0x7F: the control characters, then the
 * printable symbols in code order, then the digits and letters in separate groups. Because each
 * entry is a const val, its value is inlined at each use site. Changing a value here changes every
 * caller, so the symbols must keep their ASCII meanings. The digit constants run consecutively, so
 * '0' plus n yields the digit n. For example, '0' + 7 is '7', which is how the numpad digits are
 * built in ScanGun. Upper- and lower-case letters differ only in the case of the name's suffix, so
 * CHAR_LETTER_A and CHAR_LETTER_a are distinct constants. ScanGun uses the symbol constants as the
 * shifted characters of the top-row digit keys (1 gives EXCLAM, 2 gives AT, and so on). It also
 * uses them for the numpad operator keys.
 */
object ASCII {

    //m特殊字符
    /** 空   NUL/ */
    const val CHAR_SIGN_NUL = '\u0000'

    /** (标题开始)   SOH  */
    const val CHAR_SIGN_SOH = '\u0001'

    /** (正文开始)   STX  */
    const val CHAR_SIGN_STX = '\u0002'

    /** (正文结束)   ETX  */
    const val CHAR_SIGN_ETX = '\u0003'

    /** (传输结束)   EOT  */
    const val CHAR_SIGN_EOT = '\u0004'

    /** (请求)   ENQ  */
    const val CHAR_SIGN_ENQ = '\u0005'

    /** (收到通知)   ACK  */
    const val CHAR_SIGN_ACK = '\u0006'

    /** (响铃)   BEL  */
    const val CHAR_SIGN_BEL = '\u0007'

    /** (退格)   BS  */
    const val CHAR_SIGN_BS = '\b'

    /** (水平制表符)   HT  */
    const val CHAR_SIGN_HT = '\t'

    /** (换行键)   LF  */
    const val CHAR_SIGN_LF = '\n'

    /** (垂直制表符)   VT  */
    const val CHAR_SIGN_VT = '\u000B'

    /** (换页键)   FF  */
    const val CHAR_SIGN_FF = '\u000C'

    /** (回车键)   CR  */
    const val CHAR_SIGN_CR = '\r'

    /** (不用切换)   SO  */
    const val CHAR_SIGN_SO = '\u000e'

    /** (启用切换)   SI  */
    const val CHAR_SIGN_SI = '\u000f'

    /** (数据链路转义)   DLE  */
    const val CHAR_SIGN_DLE = '\u0010'

    /** (设备控制1)   DC1  */
    const val CHAR_SIGN_DC1 = '\u0011'

    /** (设备控制2)   DC2  */
    const val CHAR_SIGN_DC2 = '\u0012'

    /** (设备控制3)   DC3  */
    const val CHAR_SIGN_DC3 = '\u0013'

    /** (设备控制4)   DC4  */
    const val CHAR_SIGN_DC4 = '\u0014'

    /** (拒绝接收)   NAK  */
    const val CHAR_SIGN_NAK = '\u0015'

    /** (同步空闲)   SYN  */
    const val CHAR_SIGN_SYN = '\u0016'

    /** (传输块结束)   ETB  */
    const val CHAR_SIGN_ETB = '\u0017'

    /** (取消)   CAN  */
    const val CHAR_SIGN_CAN = '\u0018'

    /** (纸尽)   EM  */
    const val CHAR_SIGN_EM = '\u0019'

    /** (替换)   SUB  */
    const val CHAR_SIGN_SUB = '\u001a'

    /** (逃离)   ESC  */
    const val CHAR_SIGN_ESC = '\u001b'

    /** (文件分割符)   FS  */
    const val CHAR_SIGN_FS = '\u001c'

    /** (组分割符)   GS  */
    const val CHAR_SIGN_GS = '\u001d'

    /** (记录分割符)   RS  */
    const val CHAR_SIGN_RS = '\u001e'

    /** (单元分隔符)   US  */
    const val CHAR_SIGN_US = '\u001f'

    /** (大键盘的空格键)   space  */
    const val CHAR_SIGN_SPACE = ' '

    /** 叹号   !  */
    const val CHAR_SIGN_EXCLAM = '!'

    /** 双引号   "  */
    const val CHAR_SIGN_DOUBLE_QUOTE = '"'

    /** 井号   #  */
    const val CHAR_SIGN_HASH = '#'

    /** 美刀符号   $  */
    const val CHAR_SIGN_DOLLAR = '$'

    /** 百分号   %  */
    const val CHAR_SIGN_PERCENT = '%'

    /** And 符号   &  */
    const val CHAR_SIGN_AMPERSAND = '&'

    /** 单引号   '  */
    const val CHAR_SIGN_QUOTE = '\''

    /** 左括号   (  */
    const val CHAR_SIGN_PAREN_LEFT = '('

    /** 右括号   )  */
    const val CHAR_SIGN_PAREN_RIGHT = ')'

    /** 星号   *  */
    const val CHAR_SIGN_STAR = '*'

    /** 加号   +  */
    const val CHAR_SIGN_PLUS = '+'

    /** 逗号   ,  */
    const val CHAR_SIGN_COMMA = ','

    /** 减号   -  */
    const val CHAR_SIGN_MINUS = '-'

    /** 点   .  */
    const val CHAR_SIGN_PERIOD = '.'

    /** 斜线   /  */
    const val CHAR_SIGN_SLASH = '/'

    /** 冒号   :  */
    const val CHAR_SIGN_COLON = ':'

    /** 分号   ;  */
    const val CHAR_SIGN_SEMICOLON = ';'

    /** 等号   =  */
    const val CHAR_SIGN_EQUALS = '='

    /** 小于   <  */
    const val CHAR_SIGN_LESS = '<'

    /** 大于   >  */
    const val CHAR_SIGN_GREATER = '>'

    /** 问号   ?  */
    const val CHAR_SIGN_QUESTION = '?'

    /** at 符号   @  */
    const val CHAR_SIGN_AT = '@'

    /** left中括号   [  */
    const val CHAR_SIGN_BRACKET_LEFT = '['

    /** right中括号   ]  */
    const val CHAR_SIGN_BRACKET_RIGHT = ']'

    /** 反斜杠   \  */
    const val CHAR_SIGN_BACKSLASH = '\\'

    /** 下箭头（倒 ^）   ^  */
    const val CHAR_SIGN_CARET = '^'

    /** 下划线   _  */
    const val CHAR_SIGN_UNDERSCORE = '_'

    /** 左反引号   `  */
    const val CHAR_SIGN_BACKTICK = '`'

    /** left大括号   {  */
    const val CHAR_SIGN_BRACE_LEFT = '{'

    /** 竖线（backslash上边）   |  */
    const val CHAR_SIGN_BAR = '|'

    /** right大括号   }  */
    const val CHAR_SIGN_BRACE_RIGHT = '}'

    /** 波浪线   ~  */
    const val CHAR_SIGN_TILDE = '~'

    /** 删除   del  */
    const val CHAR_SIGN_DELETE = '\u007F'

    //m0-9
    /** 数字0   0  */
    const val CHAR_NUM_0 = '0'

    /** 数字1   1  */
    const val CHAR_NUM_1 = '1'

    /** 数字2   2  */
    const val CHAR_NUM_2 = '2'

    /** 数字3   3  */
    const val CHAR_NUM_3 = '3'

    /** 数字4   4  */
    const val CHAR_NUM_4 = '4'

    /** 数字5   5  */
    const val CHAR_NUM_5 = '5'

    /** 数字6   6  */
    const val CHAR_NUM_6 = '6'

    /** 数字7   7  */
    const val CHAR_NUM_7 = '7'

    /** 数字8   8  */
    const val CHAR_NUM_8 = '8'

    /** 数字9   9  */
    const val CHAR_NUM_9 = '9'

    //m字母
    /** A   A  */
    const val CHAR_LETTER_A = 'A'

    /** B   B  */
    const val CHAR_LETTER_B = 'B'

    /** C   C  */
    const val CHAR_LETTER_C = 'C'

    /** D   D  */
    const val CHAR_LETTER_D = 'D'

    /** E   E  */
    const val CHAR_LETTER_E = 'E'

    /** F   F  */
    const val CHAR_LETTER_F = 'F'

    /** G   G  */
    const val CHAR_LETTER_G = 'G'

    /** H   H  */
    const val CHAR_LETTER_H = 'H'

    /** I   I  */
    const val CHAR_LETTER_I = 'I'

    /** J   J  */
    const val CHAR_LETTER_J = 'J'

    /** K   K  */
    const val CHAR_LETTER_K = 'K'

    /** L   L  */
    const val CHAR_LETTER_L = 'L'

    /** M   M  */
    const val CHAR_LETTER_M = 'M'

    /** N   N  */
    const val CHAR_LETTER_N = 'N'

    /** O   O  */
    const val CHAR_LETTER_O = 'O'

    /** P   P  */
    const val CHAR_LETTER_P = 'P'

    /** Q   Q  */
    const val CHAR_LETTER_Q = 'Q'

    /** R   R  */
    const val CHAR_LETTER_R = 'R'

    /** S   S  */
    const val CHAR_LETTER_S = 'S'

    /** T   T  */
    const val CHAR_LETTER_T = 'T'

    /** U   U  */
    const val CHAR_LETTER_U = 'U'

    /** V   V  */
    const val CHAR_LETTER_V = 'V'

    /** W   W  */
    const val CHAR_LETTER_W = 'W'

    /** X   X  */
    const val CHAR_LETTER_X = 'X'

    /** Y   Y  */
    const val CHAR_LETTER_Y = 'Y'

    /** Z   Z  */
    const val CHAR_LETTER_Z = 'Z'

    /** a   a  */
    const val CHAR_LETTER_a = 'a'

    /** b   b  */
    const val CHAR_LETTER_b = 'b'

    /** c   c  */
    const val CHAR_LETTER_c = 'c'

    /** d   d  */
    const val CHAR_LETTER_d = 'd'

    /** e   e  */
    const val CHAR_LETTER_e = 'e'

    /** f   f  */
    const val CHAR_LETTER_f = 'f'

    /** g   g  */
    const val CHAR_LETTER_g = 'g'

    /** h   h  */
    const val CHAR_LETTER_h = 'h'

    /** i   i  */
    const val CHAR_LETTER_i = 'i'

    /** j   j  */
    const val CHAR_LETTER_j = 'j'

    /** k   k  */
    const val CHAR_LETTER_k = 'k'

    /** l   l  */
    const val CHAR_LETTER_l = 'l'

    /** m   m  */
    const val CHAR_LETTER_m = 'm'

    /** n   n  */
    const val CHAR_LETTER_n = 'n'

    /** o   o  */
    const val CHAR_LETTER_o = 'o'

    /** p   p  */
    const val CHAR_LETTER_p = 'p'

    /** q   q  */
    const val CHAR_LETTER_q = 'q'

    /** r   r  */
    const val CHAR_LETTER_r = 'r'

    /** s   s  */
    const val CHAR_LETTER_s = 's'

    /** t   t  */
    const val CHAR_LETTER_t = 't'

    /** u   u  */
    const val CHAR_LETTER_u = 'u'

    /** v   v  */
    const val CHAR_LETTER_v = 'v'

    /** w   w  */
    const val CHAR_LETTER_w = 'w'

    /** x   x  */
    const val CHAR_LETTER_x = 'x'

    /** y   y  */
    const val CHAR_LETTER_y = 'y'

    /** z   z  */
    const val CHAR_LETTER_z = 'z'
}
