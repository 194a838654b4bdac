CREATE TABLE IF NOT EXISTS third_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  third_platform_uid VARCHAR(255),
  platform_id INT NOT NULL DEFAULT 0,
  reg_time BIGINT NOT NULL DEFAULT 0,
  create_time DATETIME,
  reg_user_id BIGINT
);

CREATE TABLE IF NOT EXISTS gift_package (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  status INT
);

CREATE TABLE IF NOT EXISTS gift_package_award (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  gift_package_id BIGINT
);

CREATE TABLE IF NOT EXISTS gift_package_win (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  user_id BIGINT,
  gift_package_id BIGINT
);

CREATE TABLE IF NOT EXISTS app_gift (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  gift_id INT,
  status INT,
  locale_name VARCHAR(255),
  second_locale_name VARCHAR(255),
  platform VARCHAR(255),
  start_time BIGINT,
  end_time BIGINT
);

CREATE TABLE IF NOT EXISTS user_gift (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  gift_id INT
);

CREATE TABLE IF NOT EXISTS gift_card (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  gift_id INT,
  status INT
);

CREATE TABLE IF NOT EXISTS activity_conf (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  server_id VARCHAR(255),
  role_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS activity_integral (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  activity_user_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_integral_award (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  grade INT
);

CREATE TABLE IF NOT EXISTS activity_integral_box (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS activity_integral_mall (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_box (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_box_award (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  activity_box_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_award (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT
);

CREATE TABLE IF NOT EXISTS activity_win (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  activity_user_id BIGINT,
  type INT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS push_message (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  push_id BIGINT,
  app_id BIGINT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0,
  locale VARCHAR(255),
  platform VARCHAR(255),
  target_versions VARCHAR(255),
  start_at BIGINT,
  end_at BIGINT,
  title VARCHAR(255),
  description TEXT,
  text_object TEXT
);
CREATE TABLE IF NOT EXISTS user_push_message (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  push_id BIGINT,
  user_id VARCHAR(255),
  create_at BIGINT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS new_push (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  status INT
);
CREATE TABLE IF NOT EXISTS push_view (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);
CREATE TABLE IF NOT EXISTS push_behavior (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);
CREATE TABLE IF NOT EXISTS apple_push_token (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  device_id VARCHAR(255),
  device_token VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS apps_flyer_push_event (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS apps_flyer_push_ios_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS pop_event (
  id INT AUTO_INCREMENT PRIMARY KEY,
  start_time DATETIME,
  end_time DATETIME
);
CREATE TABLE IF NOT EXISTS pop_user (
  id INT AUTO_INCREMENT PRIMARY KEY,
  event_id INT NOT NULL DEFAULT 0,
  platform_uid BIGINT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS gm_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_name VARCHAR(255),
  user_group INT,
  status INT
);
CREATE TABLE IF NOT EXISTS gm_menu (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);
CREATE TABLE IF NOT EXISTS gm_user_authority (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  gm_user_id BIGINT
);
CREATE TABLE IF NOT EXISTS game_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT NOT NULL DEFAULT 0,
  channel_id BIGINT,
  status INT,
  name VARCHAR(255),
  content TEXT,
  img VARCHAR(255),
  icon VARCHAR(255),
  pay_img VARCHAR(255),
  facebook_url VARCHAR(255),
  appstore_url VARCHAR(255),
  googleplay_url VARCHAR(255),
  qrcode_img VARCHAR(255),
  rank INT NOT NULL DEFAULT 0,
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS index_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255),
  url VARCHAR(255),
  time VARCHAR(255),
  content TEXT,
  img VARCHAR(255),
  type_id INT NOT NULL DEFAULT 0,
  rank INT NOT NULL DEFAULT 0,
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS news_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255),
  time VARCHAR(255),
  content TEXT,
  create_time DATETIME
);
-- AppsFlyer payloads: every attribute is text, TEXT because ~70 VARCHAR(255) utf8mb4 columns pass MariaDB's row size limit.
CREATE TABLE IF NOT EXISTS apps_flyer_push_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  attributed_touch_type TEXT,
  app_version TEXT,
  event_time TEXT,
  af_ad_id TEXT,
  media_source TEXT,
  fb_campaign_id TEXT,
  install_time_selected_timezone TEXT,
  af_channel TEXT,
  currency TEXT,
  event_time_selected_timezone TEXT,
  event_type TEXT,
  agency TEXT,
  download_time_selected_timezone TEXT,
  imei TEXT,
  event_value TEXT,
  af_ad TEXT,
  selected_currency TEXT,
  fb_adgroup_id TEXT,
  android_id TEXT,
  af_sub1 TEXT,
  install_time TEXT,
  fb_adgroup_name TEXT,
  fb_adset_name TEXT,
  attributed_touch_time TEXT,
  af_cost_model TEXT,
  is_retargeting TEXT,
  sdk_version TEXT,
  mac TEXT,
  af_cost_value TEXT,
  app_id TEXT,
  wifi TEXT,
  device_model TEXT,
  click_time TEXT,
  click_url TEXT,
  attribution_type TEXT,
  af_ad_type TEXT,
  cost_per_install TEXT,
  country_code TEXT,
  af_siteid TEXT,
  download_time TEXT,
  campaign TEXT,
  app_name TEXT,
  city TEXT,
  customer_user_id TEXT,
  ip TEXT,
  af_adset_id TEXT,
  language TEXT,
  af_sub2 TEXT,
  af_sub3 TEXT,
  cost_in_selected_currency TEXT,
  af_c_id TEXT,
  af_sub4 TEXT,
  af_sub5 TEXT,
  fb_campaign_name TEXT,
  bundle_id TEXT,
  event_name TEXT,
  click_time_selected_timezone TEXT,
  re_targeting_conversion_type TEXT,
  advertising_id TEXT,
  fb_adset_id TEXT,
  af_adset TEXT,
  af_cost_currency TEXT,
  platform TEXT,
  operator TEXT,
  http_referrer TEXT,
  af_keywords TEXT,
  device_brand TEXT,
  carrier TEXT,
  appsflyer_device_id TEXT,
  os_version TEXT
);
CREATE TABLE IF NOT EXISTS apps_flyer_push_ios_event (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  fb_campaign_id TEXT,
  fb_adgroup_name TEXT,
  attributed_touch_time TEXT,
  mac TEXT,
  fb_campaign_name TEXT,
  agency TEXT,
  platform TEXT,
  media_source TEXT,
  http_referrer TEXT,
  fb_adgroup_id TEXT,
  download_time_selected_timezone TEXT,
  af_ad TEXT,
  af_c_id TEXT,
  app_name TEXT,
  af_sub3 TEXT,
  af_sub1 TEXT,
  click_url TEXT,
  click_time_selected_timezone TEXT,
  install_time_selected_timezone TEXT,
  af_sub5 TEXT,
  af_ad_id TEXT,
  af_cost_value TEXT,
  download_time TEXT,
  cost_per_install TEXT,
  campaign TEXT,
  language TEXT,
  attributed_touch_type TEXT,
  install_time TEXT,
  attribution_type TEXT,
  fb_adset_name TEXT,
  device_name TEXT,
  event_time TEXT,
  af_sub4 TEXT,
  appsflyer_device_id TEXT,
  af_cost_currency TEXT,
  app_version TEXT,
  sdk_version TEXT,
  fb_adset_id TEXT,
  af_keywords TEXT,
  event_value TEXT,
  af_adset TEXT,
  re_targeting_conversion_type TEXT,
  idfv TEXT,
  event_time_selected_timezone TEXT,
  ip TEXT,
  revenue_in_selected_currency TEXT,
  event_name TEXT,
  is_retargeting TEXT,
  customer_user_id TEXT,
  af_ad_type TEXT,
  idfa TEXT,
  af_sub2 TEXT,
  wifi TEXT,
  bundle_id TEXT,
  af_siteid TEXT,
  af_cost_model TEXT,
  os_version TEXT,
  af_channel TEXT,
  country_code TEXT,
  city TEXT,
  click_time TEXT,
  af_adset_id TEXT,
  app_id TEXT,
  selected_currency TEXT,
  currency TEXT,
  event_type TEXT,
  device_type TEXT
);
CREATE TABLE IF NOT EXISTS feedback (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  content TEXT,
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS user_feedback (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  fb_type INT NOT NULL DEFAULT 0,
  content TEXT,
  img VARCHAR(255),
  close INT NOT NULL DEFAULT 0,
  server_id BIGINT,
  server_name VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME,
  app_id BIGINT
);
CREATE TABLE IF NOT EXISTS user_feedback_type (
  id INT AUTO_INCREMENT PRIMARY KEY,
  fb_type_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS user_feedback_comment (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_feedback_id BIGINT,
  comment_type INT NOT NULL DEFAULT 0,
  content TEXT,
  img VARCHAR(255),
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS ticket_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id INT NOT NULL DEFAULT 0,
  content TEXT,
  status INT NOT NULL DEFAULT 0,
  user_ip VARCHAR(255),
  create_at BIGINT NOT NULL DEFAULT 0,
  update_at BIGINT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pop_zjyb (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  mobile VARCHAR(255),
  email VARCHAR(255),
  mobileType INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  device_id VARCHAR(255),
  first_recharge_time BIGINT,
  last_login_at BIGINT NOT NULL DEFAULT 0,
  platform_id INT,
  platform_user_id BIGINT,
  reg_time BIGINT NOT NULL DEFAULT 0,
  reg_user_id BIGINT
);
CREATE TABLE IF NOT EXISTS reg_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  created_at BIGINT NOT NULL DEFAULT 0,
  email VARCHAR(255),
  nickname VARCHAR(255),
  passwd VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS quick_reg_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  created_at BIGINT NOT NULL DEFAULT 0,
  email VARCHAR(255),
  nickname VARCHAR(255),
  passwd VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS quick_reg_logs (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS guests (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  device_id VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS app_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_gump_user_id BIGINT,
  app_id BIGINT,
  first_recharge_time BIGINT,
  platform_id INT NOT NULL DEFAULT 0,
  player_id VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS app_third_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_gump_user_id BIGINT,
  platform_id INT NOT NULL DEFAULT 0,
  third_platform_uid VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS app_gump_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  email VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS user_sessions (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  created_at BIGINT,
  session VARCHAR(255),
  user_id BIGINT
);
CREATE TABLE IF NOT EXISTS user_pwd_records (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  email VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS user_mobiles (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  device_id VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS user_device_records (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  device_id VARCHAR(255),
  status INT
);
CREATE TABLE IF NOT EXISTS device_info_records (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS user_ip_addresses (
  id BIGINT AUTO_INCREMENT PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS platforms (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);
CREATE TABLE IF NOT EXISTS locales (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS apps (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  app_key VARCHAR(255),
  app_pay_key VARCHAR(255),
  call_back_url VARCHAR(255),
  query_role_url VARCHAR(255),
  query_servers_url VARCHAR(255),
  fb_app_key VARCHAR(255),
  fb_app_id VARCHAR(255),
  google_app_id VARCHAR(255),
  google_app_key VARCHAR(255),
  wechat_app_id VARCHAR(255),
  wechat_app_key VARCHAR(255),
  line_app_id VARCHAR(255),
  line_app_key VARCHAR(255),
  vk_app_id VARCHAR(255),
  vk_app_key VARCHAR(255),
  return_game_url VARCHAR(255),
  is_h5_game INT,
  redirect_app_url VARCHAR(255),
  login_show_pic VARCHAR(255),
  login_background_pic VARCHAR(255),
  is_debug INT,
  is_new_pay INT,
  status INT
);

CREATE TABLE IF NOT EXISTS app_channels (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  channel_id BIGINT,
  status INT
);

CREATE TABLE IF NOT EXISTS app_countries (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  country_id BIGINT,
  status INT
);

CREATE TABLE IF NOT EXISTS app_pay_gates (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  channel_id BIGINT,
  version BIGINT,
  pay_gate_id BIGINT,
  sub_pay_gate_id BIGINT,
  currency_id BIGINT,
  rate FLOAT,
  is_pay_show_win INT NOT NULL DEFAULT 0,
  rebate VARCHAR(255),
  no_rebate_preix VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS pay_gates (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);

CREATE TABLE IF NOT EXISTS sub_pay_gates (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  pay_gate_id BIGINT,
  sub_pay_gate_id BIGINT,
  pay_name VARCHAR(255),
  pay_model INT,
  status INT
);

CREATE TABLE IF NOT EXISTS pay_gate_countries (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  country_id BIGINT,
  pay_gate_id BIGINT,
  status INT
);

CREATE TABLE IF NOT EXISTS pay_rates (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  sub_pay_gate_id BIGINT,
  currency_id BIGINT,
  card FLOAT,
  dollar FLOAT,
  status INT
);

CREATE TABLE IF NOT EXISTS prices (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  channel_id BIGINT,
  pay_gate_id BIGINT,
  pay_gate_sub BIGINT,
  sku_id VARCHAR(255),
  item_name VARCHAR(255),
  price FLOAT,
  exchange_price INT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS currencies (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS user_orders (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  user_id VARCHAR(255),
  channel_id BIGINT,
  sub_pay_gate_id BIGINT,
  product VARCHAR(255),
  extra_info TEXT,
  amount FLOAT,
  real_amount FLOAT,
  all_amount FLOAT,
  currency VARCHAR(255),
  pay_type VARCHAR(255),
  memo VARCHAR(255),
  trad_id VARCHAR(255),
  status INT,
  notify_count INT,
  created_at BIGINT,
  completed_at BIGINT,
  callback_at BIGINT,
  mobile VARCHAR(255),
  web_ver VARCHAR(255),
  country VARCHAR(255),
  operator VARCHAR(255),
  server_id VARCHAR(255),
  role_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS app_infos (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  package_name VARCHAR(255),
  game_version VARCHAR(255),
  client_platform VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS pay_kit_products (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  product VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS google_refund_data (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  purchase_token VARCHAR(255),
  order_id BIGINT,
  status INT
);

CREATE TABLE IF NOT EXISTS google_refund_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id VARCHAR(255),
  package_name VARCHAR(255),
  service_account_email VARCHAR(255),
  secret_file_name VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS package_checks (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  package_name VARCHAR(255),
  package_check_url VARCHAR(255),
  check_type INT NOT NULL DEFAULT 0,
  is_online INT NOT NULL DEFAULT 0,
  status INT,
  create_time BIGINT NOT NULL DEFAULT 0,
  update_time BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS countries (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  shot_name VARCHAR(255),
  status INT
);

CREATE TABLE IF NOT EXISTS app_gump_coin_confs (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  start_at BIGINT NOT NULL DEFAULT 0,
  end_at BIGINT NOT NULL DEFAULT 0,
  sale FLOAT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS user_gump_coins (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  reg_user_id BIGINT,
  all_top_up DOUBLE,
  less_coin DOUBLE,
  created_at BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS third_user_gump_coins (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  reg_user_id BIGINT,
  all_top_up DOUBLE,
  less_coin DOUBLE,
  created_at BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS user_gump_coin_records (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  reg_user_id BIGINT,
  app_id BIGINT,
  order_id BIGINT,
  amount DOUBLE NOT NULL DEFAULT 0,
  type INT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 0,
  is_gump INT NOT NULL DEFAULT 0,
  created_at BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS gump_coin_confs (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  rate FLOAT,
  status INT
);

CREATE TABLE IF NOT EXISTS gump_coin_datas (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  status INT
);

CREATE TABLE IF NOT EXISTS app_exchanges (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  status INT,
  start_at BIGINT NOT NULL DEFAULT 0,
  end_at BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS statistics_exchanges (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  exchange_app_id BIGINT,
  device_id VARCHAR(255),
  click INT,
  active INT,
  create_at BIGINT
);

CREATE TABLE IF NOT EXISTS data_records (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  data_key VARCHAR(255),
  status INT
);
