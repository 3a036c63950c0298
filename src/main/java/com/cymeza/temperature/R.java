package com.cymeza.temperature;

/**
 * Class containing all application resource identifiers.
 */
public final class R {

  private R() {}

  public static final class attr {

    public static int digitalText = 2130903207;
    public static int digitalTextSize = 2130903208;

    private attr() {}
  }

  public static final class color {

    public static int black = 2131034145;
    public static int purple_200 = 2131034188;
    public static int purple_500 = 2131034189;
    public static int purple_700 = 2131034190;
    public static int teal_200 = 2131034203;
    public static int teal_700 = 2131034204;
    public static int white = 2131034209;

    private color() {}
  }

  public static final class drawable {

    public static int bg_main = 2131165263;
    public static int bg_refresh = 2131165264;
    public static int bg_temp = 2131165265;
    public static int ic_degree = 2131165280;
    public static int ic_refresh = 2131165281;
    public static int iconmonstr_x_mark_1 = 2131165282;

    private drawable() {}
  }

  public static final class font {

    public static int arial = 2131230720;
    public static int arial_bold = 2131230721;
    public static int arial_bold_italic = 2131230722;
    public static int arial_italic = 2131230723;
    public static int digital7 = 2131230724;

    private font() {}
  }

  public static final class id {

    public static int composeView = 2131296364;
    public static int icCelsius = 2131296422;
    public static int icFahrenheit = 2131296423;
    public static int imgBgRefresh = 2131296430;
    public static int imgBgTemp = 2131296431;
    public static int imgRefresh = 2131296432;
    public static int lblCelsius = 2131296443;
    public static int lblFahrenheit = 2131296444;
    public static int txtAccuracyInfo = 2131296566;
    public static int txtCelsius = 2131296567;
    public static int txtFahrenheit = 2131296568;
    public static int viewInfoCenter = 2131296574;

    private id() {}
  }

  public static final class layout {

    public static int activity_main = 2131492892;

    private layout() {}
  }

  public static final class mipmap {

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_adaptive_back = 2131558401;
    public static int ic_launcher_adaptive_fore = 2131558402;
    public static int ic_launcher_round = 2131558403;

    private mipmap() {}
  }

  public static final class string {

    public static int accuracy_desc = 2131623963;
    public static int app_desc = 2131623965;
    public static int app_name = 2131623966;

    private string() {}
  }

  public static final class style {

    public static int Theme_TemperatureApp = 2131689743;

    private style() {}
  }

  public static final class styleable {

    public static int[] DigitalTextView = {2130903207, 2130903208};
    public static int DigitalTextView_digitalText = 0;
    public static int DigitalTextView_digitalTextSize = 1;

    private styleable() {}
  }

  public static final class xml {

    public static int backup_rules = 2131820544;
    public static int data_extraction_rules = 2131820545;

    private xml() {}
  }
}
