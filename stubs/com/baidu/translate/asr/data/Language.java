// Stand-in for the Baidu translation SDK's language list (com.baidu.translate.asr.data), the languages the app offers.
package com.baidu.translate.asr.data;

public enum Language {
    Arabic, German, French, Korean, Portuguese, Chinese, Japanese, Spanish, English, Cantonese, Russian, Italian, Dutch, Greek
}
