CREATE TABLE IF NOT EXISTS third_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  third_platform_uid VARCHAR(255),
  platform_id INT NOT NULL DEFAULT 0,
  reg_time BIGINT NOT NULL DEFAULT 0,
  create_time DATETIME,
  reg_user_id BIGINT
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
