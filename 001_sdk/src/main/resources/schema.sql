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
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT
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
