CREATE TABLE IF NOT EXISTS third_users (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  third_platform_uid VARCHAR(255),
  platform_id INT NOT NULL DEFAULT 0,
  reg_time BIGINT NOT NULL DEFAULT 0,
  create_time DATETIME,
  reg_user_id BIGINT
);
